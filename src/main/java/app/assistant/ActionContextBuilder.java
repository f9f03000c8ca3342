package app.assistant;

public class ActionContextBuilder {
}
