package app.assistant;

public class BoolOps {
}
