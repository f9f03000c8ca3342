package app.assistant;

public class Dimensions {
}
