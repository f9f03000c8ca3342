package app.assistant;

import android.content.Context;
import horizonos.app.world.WorldManager;
import horizonos.os.controllers.ControllersManager;

/** The headset OS's managers, as the context's system services (null where the OS has none). */
public final class HorizonManagers {
    private HorizonManagers() {
    }

    public static WorldManager createWorldManager(Context context) {
        return context.getSystemService(WorldManager.class);
    }

    public static ControllersManager createControllersManager(Context context) {
        return context.getSystemService(ControllersManager.class);
    }
}
