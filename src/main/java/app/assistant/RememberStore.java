package app.assistant;

public class RememberStore {
}
