package app.assistant;

public class NativeLibSource {
}
