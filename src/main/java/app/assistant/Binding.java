package app.assistant;

public class Binding {
}
