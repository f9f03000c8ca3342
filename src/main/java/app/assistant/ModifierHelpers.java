package app.assistant;

public class ModifierHelpers {
}
