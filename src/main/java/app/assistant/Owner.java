package app.assistant;

public class Owner {
}
