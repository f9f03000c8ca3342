package app.assistant;

import android.os.PersistableBundle;

/** A named analytics event with a bundle of extras (AnalyticsEventWrapper adapts the OS event). */
public interface AnalyticsEventClient {
    String getName();

    PersistableBundle getExtras();

    void setExtra(String key, Object value);

    void setXplatTag();
}
