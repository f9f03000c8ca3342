package app.assistant;

public class NativeLibLoader {
}
