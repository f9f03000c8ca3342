package app.assistant;

/**
 * Base of the immutable value pairs of a packed long and a flag (PackedFlaggedValue,
 * PackedFlaggedValueAlt); it adds nothing of its own.
 */
public abstract class FlaggedBase {
}
