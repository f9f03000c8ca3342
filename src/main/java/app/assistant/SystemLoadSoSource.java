package app.assistant;

public class SystemLoadSoSource {
}
