package app.assistant;

public class EmptyValue {
}
