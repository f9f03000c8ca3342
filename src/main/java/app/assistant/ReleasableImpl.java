package app.assistant;

/** Owns a resource that must be released once its user is done, through {@link #delegate}. */
public final class ReleasableImpl {
    /** The resource; its release frees it. */
    public interface Delegate {
        void release();
    }

    public final Delegate delegate;

    public ReleasableImpl(Delegate delegate) {
        this.delegate = delegate;
    }
}
