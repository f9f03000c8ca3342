package app.assistant;

public class ComposedFunctions {
}
