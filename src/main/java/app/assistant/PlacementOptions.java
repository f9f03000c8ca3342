package app.assistant;

public class PlacementOptions {
}
