package app.assistant;

public class ModifierComposer {
}
