package app.assistant;

public class AppContext {
}
