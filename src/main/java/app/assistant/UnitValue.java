package app.assistant;

public class UnitValue {
}
