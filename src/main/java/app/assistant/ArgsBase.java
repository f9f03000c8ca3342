/*
 * Abstract base that is both a serializable argument and a creator of its own type.
 */
package app.assistant;

public abstract class ArgsBase implements ArgsSerializable, ArgsCreator<ArgsBase> {
}
