package app.assistant;

public class FieldWriter {
}
