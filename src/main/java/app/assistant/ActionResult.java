package app.assistant;

public class ActionResult {
}
