package app.assistant;

public class ArrayLists {
}
