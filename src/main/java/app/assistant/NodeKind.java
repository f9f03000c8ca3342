package app.assistant;

public class NodeKind {
}
