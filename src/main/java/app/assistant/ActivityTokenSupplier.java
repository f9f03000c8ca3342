/*
 * Supplies the volumetric window token for the context held by a VrShellIpcConnection, or null
 * when the connection's ENABLED flag is off.
 */
package app.assistant;

import android.app.Activity;
import android.content.Context;

import horizonos.app.ActivityExt;

public final class ActivityTokenSupplier
extends FunctionBase
implements FloatSupplier {
    public final VrShellIpcConnection connection;

    public ActivityTokenSupplier(VrShellIpcConnection vrShellIpcConnection) {
        super(0);
        this.connection = vrShellIpcConnection;
    }

    @Override
    public final Object invoke() {
        if (!Lazy2.isEnabled(VrShellIpcConnection.ENABLED)) {
            return null;
        }
        Context context = this.connection.context;
        // An Activity asks the platform extension for its token directly; any other context goes
        // through the weak token map in VolumetricTokens.
        if (context instanceof Activity) {
            return ActivityExt.getVolumetricWindowToken((Activity) context);
        }
        return VolumetricTokens.getToken(context);
    }
}
