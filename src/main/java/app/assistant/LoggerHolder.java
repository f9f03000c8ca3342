package app.assistant;

public interface LoggerHolder {
}
