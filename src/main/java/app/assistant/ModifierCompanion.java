package app.assistant;

public class ModifierCompanion {
}
