package app.assistant;

/** A node's pointer input: its events arrive through {@link #scope}. */
public final class PointerInputImpl implements PointerInputHandle {
    public final PointerScope scope = new PointerScope();
}
