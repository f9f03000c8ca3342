package app.assistant;

public class ViewOwner {
}
