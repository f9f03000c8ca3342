package app.assistant;

public class FlowKind {
}
