package app.assistant;

public class SerializationException {
}
