package app.assistant;

import android.content.Context;

/**
 * TextWorker subclass that adds nothing and passes context and config straight to the superclass.
 */
public final class TextWorkerSecondary extends TextWorker {
  public TextWorkerSecondary(final Context context, final WorkerConfig config) {
    super(context, config);
  }
}
