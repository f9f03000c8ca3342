/*
 * Builds world and controller managers through HorizonManagers. The Object argument is cast to
 * Context, so a non-Context argument throws ClassCastException.
 */
package app.assistant;

import android.content.Context;

import horizonos.app.world.WorldManager;
import horizonos.os.controllers.ControllersManager;

public abstract class WorldAccessors {
    public static final WorldManager getWorldManager(Object context) {
        return HorizonManagers.createWorldManager((Context) context);
    }

    public static final ControllersManager getControllersManager(Object context) {
        return HorizonManagers.createControllersManager((Context) context);
    }
}
