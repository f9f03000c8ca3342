package app.assistant;

public class IconPainter {
}
