package app.assistant;

public class Reporter {
}
