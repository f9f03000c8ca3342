package app.assistant;

/** The empty serializer array, returned where a serializer has no type parameters. */
public final class EmptySerializers {
    public static final DescribedSerializer[] EMPTY = new DescribedSerializer[0];

    private EmptySerializers() {
    }
}
