package app.assistant;

public abstract class AccessConfigBase {
}
