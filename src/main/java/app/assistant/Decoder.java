package app.assistant;

public interface Decoder {
}
