package app.assistant;

import android.os.Trace;

/** android.os.Trace sections named from three parts, cut to the platform's 127-character limit. */
public final class Tracer {
    public static final int MAX_SECTION_NAME_LENGTH = 127;

    private Tracer() {
    }

    public static void beginSection(String prefix, String middle, String suffix) {
        String name = prefix + middle + suffix;
        if (name.length() > MAX_SECTION_NAME_LENGTH) {
            name = name.substring(0, MAX_SECTION_NAME_LENGTH);
        }
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
