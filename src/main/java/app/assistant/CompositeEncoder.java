package app.assistant;

public interface CompositeEncoder {
}
