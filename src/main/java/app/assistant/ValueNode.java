package app.assistant;

public class ValueNode {
}
