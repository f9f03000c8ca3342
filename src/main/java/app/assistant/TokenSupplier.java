/*
 * Supplies the first element of the token pair for the connection's context, or null when the
 * ENABLED flag is off. An Activity asks the platform extension directly; any other context uses
 * the shared weak token map.
 */
package app.assistant;

import android.app.Activity;
import android.content.Context;

import horizonos.app.ActivityExt;

import java.util.Map;

public final class TokenSupplier
extends FunctionBase
implements FloatSupplier {
    public final VrShellIpcConnection connection;

    public TokenSupplier(VrShellIpcConnection vrShellIpcConnection) {
        super(0);
        this.connection = vrShellIpcConnection;
    }

    @Override
    public final Object invoke() {
        if (!Lazy2.isEnabled(VrShellIpcConnection.ENABLED)) {
            return null;
        }
        Context context = this.connection.context;
        // Unlike ActivityTokenSupplier, this path reads the first element of each pair, not the
        // second.
        if (context instanceof Activity) {
            return ActivityExt.getVolumetricToken((Activity) context);
        }
        Map map = VolumetricTokens.tokenMap;
        // The entry for the context itself wins when present with a non-null first element.
        ActionItem pair = (ActionItem) map.get(context);
        if (pair != null) {
            Object first = pair.first;
            if (first != null) {
                return first;
            }
        }
        // Otherwise the application context's entry is used, and its first element is returned
        // even when null.
        ActionItem appPair = (ActionItem) map.get(context.getApplicationContext());
        if (appPair != null) {
            return appPair.first;
        }
        return null;
    }
}
