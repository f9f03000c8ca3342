/* Stand-in for the OS's analytics event (com.lorletix.os.AnalyticsEvent, a host class): a named event with its sampling rate and a bundle of extras. */
package com.lorletix.os;

import android.os.PersistableBundle;

public class AnalyticsEvent {
    private final String type;
    private final String name;
    private final PersistableBundle extras;
    private final String source;
    private final float samplingRate;
    private boolean xplat;

    public AnalyticsEvent(String type, String name, PersistableBundle extras, String source, float samplingRate) {
        this.type = type;
        this.name = name;
        this.extras = extras != null ? extras : new PersistableBundle();
        this.source = source;
        this.samplingRate = samplingRate;
    }

    public AnalyticsEvent(String name, float samplingRate) {
        this(null, name, null, null, samplingRate);
    }

    public String getName() {
        return name;
    }

    public PersistableBundle getExtras() {
        return extras;
    }

    /** Stores a value under key with the bundle type that fits it; anything else as its string. */
    public void setExtra(String key, Object value) {
        if (value == null) {
            extras.remove(key);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            extras.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Number) {
            extras.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof PersistableBundle) {
            extras.putPersistableBundle(key, (PersistableBundle) value);
        } else if (value instanceof String[]) {
            extras.putStringArray(key, (String[]) value);
        } else {
            extras.putString(key, value.toString());
        }
    }

    /** Marks the event as logged through the cross-platform logger. */
    public void setXplatTag() {
        xplat = true;
    }

    public boolean isXplat() {
        return xplat;
    }
}
