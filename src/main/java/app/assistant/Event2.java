package app.assistant;

public class Event2 {
}
