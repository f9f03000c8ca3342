package app.assistant;

public class ActionItem {
}
