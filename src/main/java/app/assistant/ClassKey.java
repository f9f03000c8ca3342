package app.assistant;

public class ClassKey {
}
