package app.assistant;

public interface Modifier2 {
}
