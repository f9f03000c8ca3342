package app.assistant;

public class RememberedHolder {
}
