package app.assistant;

/** An immutable run of bytes. */
public abstract class ByteStream {

    /** The number of bytes. */
    public abstract int size();
}
