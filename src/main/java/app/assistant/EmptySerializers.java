package app.assistant;

public class EmptySerializers {
}
