package app.assistant;

public class ElementNode {
}
