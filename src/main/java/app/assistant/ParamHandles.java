package app.assistant;

/** The stores fetched values of each type are written to. */
public final class ParamHandles {
    public final LockedTable boolHandle;
    public final LockedTable longHandle;
    public final LockedTable doubleHandle;
    public final LockedTable stringHandle;

    public ParamHandles(LockedTable boolHandle, LockedTable longHandle, LockedTable doubleHandle, LockedTable stringHandle) {
        this.boolHandle = boolHandle;
        this.longHandle = longHandle;
        this.doubleHandle = doubleHandle;
        this.stringHandle = stringHandle;
    }
}
