package app.assistant;

import android.content.Context;
import android.content.Intent;

/** Whether the camera opens through the system UI's camera bar: its launch service is installed. */
public final class CameraBarCheck {
    private CameraBarCheck() {
    }

    public static boolean isEnabled(Context context) {
        Intent intent = new Intent("com.lorletix.systemux.sharing.ACTION_LAUNCH_CAMERA_BAR")
                .setClassName("com.lorletix.systemux", "com.lorletix.systemux.sharing.aidl.CameraBarLaunchService");
        return context.getPackageManager().resolveService(intent, 0) != null;
    }
}
