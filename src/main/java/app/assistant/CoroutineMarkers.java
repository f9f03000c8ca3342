package app.assistant;

public class CoroutineMarkers {
}
