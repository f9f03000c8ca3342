package app.assistant;

public class ItemPool {
}
