package app.assistant;

public class EntryMap {
}
