package app.assistant;

public class Text {
}
