package app.assistant;

/**
 * A decoder met an element index the serializer does not know: the library's
 * SerializationException, so formats and callers catching it see this one too.
 */
public class SerializationException extends kotlinx.serialization.SerializationException {

    public SerializationException(int index) {
        super("An unknown field for index " + index);
    }
}
