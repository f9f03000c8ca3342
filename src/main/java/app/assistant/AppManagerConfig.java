package app.assistant;

import android.content.Context;

/**
 * What the package provider's launch table depends on: whether the shell's Navigator is on the
 * device (NavigatorState) and the context whose packages decide how the camera opens
 * (CameraBarCheck).
 */
public final class AppManagerConfig {
    public final boolean navigatorEnabled;
    public final Context cameraConfig;

    public AppManagerConfig(Context context) {
        this.navigatorEnabled = new NavigatorState(context).enabled;
        this.cameraConfig = context;
    }
}
