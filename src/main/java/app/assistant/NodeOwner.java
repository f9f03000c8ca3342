package app.assistant;

public class NodeOwner {
}
