package app.assistant;

public class Symbol {
}
