package app.assistant;

public abstract class ContinuationBase {
}
