package app.assistant;

public class CoroutineLauncher {
}
