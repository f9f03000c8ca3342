/* Stand-in for outside code (com.facebook.quicklog.EventBuilder): not available from a served package. */
package com.facebook.quicklog;

/** Builds one point event: level, action and annotations, sent by report(). */
public interface EventBuilder {
    EventBuilder setLevel(int level);

    EventBuilder setActionId(short action);

    EventBuilder annotate(String key, boolean value);

    EventBuilder annotate(String key, int value);

    EventBuilder annotate(String key, long value);

    EventBuilder annotate(String key, double value);

    EventBuilder annotate(String key, String value);

    EventBuilder annotate(String key, boolean[] values);

    EventBuilder annotate(String key, int[] values);

    EventBuilder annotate(String key, long[] values);

    EventBuilder annotate(String key, double[] values);

    EventBuilder annotate(String key, String[] values);

    boolean isSampled();

    void report();
}
