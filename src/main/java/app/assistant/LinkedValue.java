package app.assistant;

public class LinkedValue {
}
