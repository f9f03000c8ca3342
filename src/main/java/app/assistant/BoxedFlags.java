package app.assistant;

public class BoxedFlags {
}
