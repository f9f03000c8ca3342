package app.assistant;

public class ItemList {
}
