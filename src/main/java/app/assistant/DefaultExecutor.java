package app.assistant;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each command on the main (UI) thread, posted to the main looper. */
public final class DefaultExecutor implements Executor {

    /** The int argument is ignored. */
    public DefaultExecutor(int unused) {
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
