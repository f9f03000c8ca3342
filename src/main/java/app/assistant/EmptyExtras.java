package app.assistant;

/** Creation extras that hold nothing (androidx's CreationExtras.Empty); they cannot be added to. */
public final class EmptyExtras extends CreationExtras {
    public static final EmptyExtras instance = new EmptyExtras();

    private EmptyExtras() {
    }

    @Override
    public void set(Object key, Object value) {
        throw new UnsupportedOperationException("The empty creation extras hold nothing");
    }
}
