package app.assistant;

public class ListedRecord {
}
