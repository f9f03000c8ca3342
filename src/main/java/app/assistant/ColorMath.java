package app.assistant;

public class ColorMath {
}
