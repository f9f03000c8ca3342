package app.assistant;

public class UpdateContext {
}
