package app.assistant;

public class ListedElement {
}
