package app.assistant;

public interface SerialDescriptor {
}
