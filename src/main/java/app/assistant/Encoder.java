package app.assistant;

public interface Encoder {
}
