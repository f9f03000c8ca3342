package app.assistant;

import android.content.Context;

/** A unit of background work: the application context it runs in and its parameters. */
public abstract class TextWorker {
    public final Context appContext;
    public final WorkerConfig config;

    public TextWorker(Context context, WorkerConfig config) {
        this.appContext = context;
        this.config = config;
    }
}
