package app.assistant;

public enum CoroutineSingletons {
}
