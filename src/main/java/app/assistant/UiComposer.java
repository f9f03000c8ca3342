package app.assistant;

public interface UiComposer {
}
