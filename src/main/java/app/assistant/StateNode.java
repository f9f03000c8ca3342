package app.assistant;

public class StateNode {
}
