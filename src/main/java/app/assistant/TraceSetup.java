package app.assistant;

public class TraceSetup {
}
