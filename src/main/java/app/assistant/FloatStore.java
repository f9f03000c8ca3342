package app.assistant;

public class FloatStore {
}
