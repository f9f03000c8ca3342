package app.assistant;

public class UnitResult {
}
