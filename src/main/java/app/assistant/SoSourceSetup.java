package app.assistant;

public class SoSourceSetup {
}
