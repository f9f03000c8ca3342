package app.assistant;

/** A pool of reusable instances, holding up to capacity of them (BufferFactory makes one of 12). */
public final class InstancePool {
    public final int capacity;

    public InstancePool(int capacity) {
        this.capacity = capacity;
    }
}
