package app.assistant;

public class ProtoFlags {
}
