package app.assistant;

public class Unit {
}
