package app.assistant;

public class ChangeTracker {
}
