package app.assistant;

public class Preconditions2 {
}
