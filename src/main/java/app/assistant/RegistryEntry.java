package app.assistant;

public abstract class RegistryEntry {
}
