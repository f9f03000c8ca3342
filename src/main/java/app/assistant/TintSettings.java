package app.assistant;

public class TintSettings {
}
