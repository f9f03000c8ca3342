package app.assistant;

public abstract class SuspendLambda {
}
