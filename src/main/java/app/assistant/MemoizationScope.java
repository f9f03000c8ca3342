package app.assistant;

public class MemoizationScope {
}
