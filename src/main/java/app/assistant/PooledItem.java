package app.assistant;

public class PooledItem {
}
