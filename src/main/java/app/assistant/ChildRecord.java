package app.assistant;

public class ChildRecord {
}
