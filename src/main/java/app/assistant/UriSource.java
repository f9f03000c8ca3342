package app.assistant;

import android.content.Context;
import android.net.Uri;

/** A source of the content at {@link #uri}: the context to reach it through, and whether it is on. */
public final class UriSource {
    public final Context context;
    public final Uri uri;
    public final boolean enabled;

    public UriSource(Context context, Uri uri, boolean enabled) {
        this.context = context;
        this.uri = uri;
        this.enabled = enabled;
    }
}
