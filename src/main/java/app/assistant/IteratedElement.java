package app.assistant;

public class IteratedElement {
}
