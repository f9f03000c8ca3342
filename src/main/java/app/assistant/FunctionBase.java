package app.assistant;

public abstract class FunctionBase {
}
