package app.assistant;

public class CommonHelpers {
}
