package app.assistant;

public abstract class ModifierFactory {
}
