package app.assistant;

public class RememberRowKey {
}
