package app.assistant;

/** The lock a font cache holder synchronizes on (Compose's SynchronizedObject); kind is unused. */
public final class ArrayPool {
    public ArrayPool(int kind) {
    }
}
