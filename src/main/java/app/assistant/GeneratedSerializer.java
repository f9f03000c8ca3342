package app.assistant;

public interface GeneratedSerializer {
}
