package app.assistant;

public class IteratedRecord {
}
