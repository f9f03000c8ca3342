package app.assistant;

public class ClassRefs {
}
