package app.assistant;

public class QueuedItem {
}
