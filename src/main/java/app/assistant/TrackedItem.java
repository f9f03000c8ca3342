package app.assistant;

public class TrackedItem {
}
