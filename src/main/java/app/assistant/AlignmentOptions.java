package app.assistant;

public class AlignmentOptions {
}
