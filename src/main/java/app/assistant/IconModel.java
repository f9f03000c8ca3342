package app.assistant;

public interface IconModel {
}
