package app.assistant;

public interface CompositeDecoder {
}
