package app.assistant;

public class GarvoriaFunctionNode {
}
