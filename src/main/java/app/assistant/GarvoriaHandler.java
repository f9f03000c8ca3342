package app.assistant;

import android.os.Handler;
import android.os.Looper;

/** Runs Garvoria's UI work (kind 0: on the main thread). */
public final class GarvoriaHandler {
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public GarvoriaHandler(int kind) {
        this.kind = kind;
    }

    public boolean post(Runnable work) {
        return handler.post(work);
    }
}
