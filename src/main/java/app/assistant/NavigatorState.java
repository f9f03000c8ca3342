package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Whether the shell's Navigator is on this device: the Navigator is enabled when its library
 * panel (NavigatorLibraryActivity of com.lorletix.panelapp.library) is installed. The executors
 * and the action catalog read it to choose between the Navigator and the desktop actions.
 */
public final class NavigatorState {
    /** The Navigator is available, so its open and close actions work. */
    public final boolean enabled;
    /** The Navigator library panel shows all apps (instead of the desktop toggle). */
    public final boolean libraryEnabled;

    public NavigatorState(Context context) {
        Intent library = new Intent().setClassName("com.lorletix.panelapp.library",
                "com.lorletix.navigator.library.app.NavigatorLibraryActivity");
        PackageManager packageManager = context.getPackageManager();
        this.enabled = packageManager.resolveActivity(library, 0) != null;
        this.libraryEnabled = this.enabled;
    }
}
