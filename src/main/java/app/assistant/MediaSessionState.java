/*
 * Holds a Context and a MediaSessionManager in mutable fields and has no behavior of its own.
 */
package app.assistant;

import android.content.Context;
import android.media.session.MediaSessionManager;

public final class MediaSessionState {
    public Context context;
    public MediaSessionManager mediaSessionManager;
}
