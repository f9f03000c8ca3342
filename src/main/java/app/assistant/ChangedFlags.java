package app.assistant;

public class ChangedFlags {
}
