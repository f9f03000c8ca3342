// Stand-in for the headset OS's world manager service (horizonos.app.world.WorldManager): it reports the active world type (0 passthrough off, 1 passthrough on) that the host set on it.
package horizonos.app.world;

public class WorldManager {
    private volatile int activeWorldType;

    public int getActiveWorldType() {
        return activeWorldType;
    }

    /** Host state: the world the OS is showing. */
    public void setActiveWorldType(int type) {
        activeWorldType = type;
    }
}
