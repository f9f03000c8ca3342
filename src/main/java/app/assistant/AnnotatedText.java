package app.assistant;

public class AnnotatedText {
}
