package app.assistant;

public interface Composer {
}
