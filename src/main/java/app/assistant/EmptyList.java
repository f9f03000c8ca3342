package app.assistant;

public class EmptyList {
}
