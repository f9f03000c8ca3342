package app.assistant;

public class SoSourceFallback {
}
