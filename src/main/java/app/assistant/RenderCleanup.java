package app.assistant;

import android.os.Looper;

/** Thread rules of a resolve pass. */
public final class RenderCleanup {
    public static final RenderCleanup INSTANCE = new RenderCleanup();
    public static final RenderCleanup DEFAULT = INSTANCE;
    /** 1 on a thread while ElementFactory creates element states for a tracked tree. */
    public static final ThreadLocalCache activeFlag = new ThreadLocalCache();

    /** Components resolve off the main thread; a call on the main thread throws. */
    public void checkThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Garvoria components must be resolved off the main thread");
        }
    }

    /** After a pass: clears this thread's element-creation flag. */
    public void run() {
        activeFlag.set(null);
    }
}
