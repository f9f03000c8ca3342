package app.assistant;

import android.app.Activity;
import android.content.Context;
import android.view.Display;

import horizonos.app.ActivityExt;
import horizonos.app.volumetricwindow.VolumetricWindowManager;

/**
 * The lazily made parts of the shell IPC connection and its stats logger; kind picks which.
 * 0 and 1 belong to a VrShellIpcConnection: the volumetric window manager it works with (made
 * when the connection is initialised) and its stats logger. 2 to 4 belong to an IpcStatsLogger:
 * the display id, the component name and the window token of its context.
 */
public final class ServiceProvider extends FunctionBase implements FloatSupplier {
    public final Object owner;
    public final int kind;

    public ServiceProvider(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((VrShellIpcConnection) this.owner).context.getSystemService(VolumetricWindowManager.class);
            case 1:
                return new IpcStatsLogger(((VrShellIpcConnection) this.owner).context);
            case 2: {
                Display display = ((IpcStatsLogger) this.owner).context.getDisplay();
                return display != null ? display.getDisplayId() : 0;
            }
            case 3: {
                Context context = ((IpcStatsLogger) this.owner).context;
                return context instanceof Activity
                        ? ((Activity) context).getComponentName().flattenToShortString()
                        : context.getPackageName();
            }
            default: {
                if (!Lazy2.isEnabled(VrShellIpcConnection.ENABLED)) {
                    return null;
                }
                Context context = ((IpcStatsLogger) this.owner).context;
                return context instanceof Activity
                        ? ActivityExt.getVolumetricWindowToken((Activity) context)
                        : VolumetricTokens.getToken(context);
            }
        }
    }
}
