package app.assistant;

public class OutputBuffer {
}
