package app.assistant;

import android.app.Application;

/** The process whose activities an AppLifecycleObserver follows. */
public interface LifecycleHost {
    Application getApplication();
}
