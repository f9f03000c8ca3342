package app.assistant;

public class ObjectSet {
}
