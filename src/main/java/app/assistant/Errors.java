package app.assistant;

public class Errors {
}
