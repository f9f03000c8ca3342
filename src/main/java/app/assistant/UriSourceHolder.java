package app.assistant;

import android.net.Uri;

/** The uri and flag a source is built from, and the source built last (null before the first). */
public final class UriSourceHolder {
    public final Uri uri;
    public final boolean enabled;
    public UriSource source;

    public UriSourceHolder(Uri uri, boolean enabled) {
        this.uri = uri;
        this.enabled = enabled;
    }
}
