package app.assistant;

public class ViewLookup {
}
