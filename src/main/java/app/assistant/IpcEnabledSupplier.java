package app.assistant;

import horizonos.app.volumetricwindow.VolumetricWindowManager;

/**
 * Whether the device has volumetric windows, that is whether the OS offers the volumetric window
 * manager service; without it there are no window tokens to send to the shell.
 */
public final class IpcEnabledSupplier extends FunctionBase implements FloatSupplier {
    public static final IpcEnabledSupplier INSTANCE = new IpcEnabledSupplier();

    public IpcEnabledSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContext.get().getSystemService(VolumetricWindowManager.class) != null;
    }
}
