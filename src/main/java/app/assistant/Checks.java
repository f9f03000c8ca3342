package app.assistant;

public class Checks {
}
