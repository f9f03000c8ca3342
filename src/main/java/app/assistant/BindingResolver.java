package app.assistant;

public class BindingResolver {
}
