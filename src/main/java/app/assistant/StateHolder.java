package app.assistant;

public interface StateHolder {
}
