package app.assistant;

public class FunctionHolder {
}
