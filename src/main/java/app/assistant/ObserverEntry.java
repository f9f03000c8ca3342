package app.assistant;

public class ObserverEntry {
}
