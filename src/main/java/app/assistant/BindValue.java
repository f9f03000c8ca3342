package app.assistant;

/** A value handed to a SpecListener when it is bound. */
public interface BindValue {
}
