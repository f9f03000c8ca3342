package app.assistant;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine dispatcher of the main thread (Dispatchers.Main on Android): blocks are posted to
 * the main looper. The {@link #getImmediate() immediate} variant runs a block at once when it is
 * already on the main thread.
 */
public final class MainDispatcher extends MainCoroutineDispatcher {
    public static final MainDispatcher MAIN = new MainDispatcher(false);

    private final boolean immediate;
    private volatile Handler handler;
    private MainDispatcher immediateDispatcher;

    private MainDispatcher(boolean immediate) {
        this.immediate = immediate;
    }

    private Handler handler() {
        Handler h = handler;
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            handler = h;
        }
        return h;
    }

    @Override
    public MainDispatcher getImmediate() {
        if (immediate) {
            return this;
        }
        MainDispatcher d = immediateDispatcher;
        if (d == null) {
            d = new MainDispatcher(true);
            immediateDispatcher = d;
        }
        return d;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !immediate || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler().post(block);
    }

    @Override
    public String toString() {
        return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
