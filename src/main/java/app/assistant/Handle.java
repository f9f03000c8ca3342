package app.assistant;

public abstract class Handle {
}
