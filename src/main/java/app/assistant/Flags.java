package app.assistant;

public class Flags {
}
