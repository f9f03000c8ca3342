// Stand-in for the headset OS's volumetric window manager service (horizonos.app.volumetricwindow.VolumetricWindowManager): it reports the immersive app and the virtual displays that the host set on it.
package horizonos.app.volumetricwindow;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VolumetricWindowManager {
    private volatile String activeImmersiveAppPackage;
    private final Map<IBinder, Integer> virtualDisplayIds = new ConcurrentHashMap<>();

    /** The package of the immersive app in front, or null when none is. */
    public String getActiveImmersiveAppPackage() {
        return activeImmersiveAppPackage;
    }

    /** The virtual display of the window with this token, or 0. */
    public int getVirtualDisplayId(IBinder windowToken) {
        Integer id = windowToken == null ? null : virtualDisplayIds.get(windowToken);
        return id == null ? 0 : id;
    }

    /** Host state: the immersive app in front. */
    public void setActiveImmersiveAppPackage(String packageName) {
        activeImmersiveAppPackage = packageName;
    }

    /** Host state: the virtual display of a window. */
    public void setVirtualDisplayId(IBinder windowToken, int displayId) {
        virtualDisplayIds.put(windowToken, displayId);
    }
}
