package app.assistant;

public class Exceptions {
}
