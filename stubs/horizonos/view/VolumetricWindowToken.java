/* Stand-in for outside code (horizonos.view.VolumetricWindowToken): the headset OS's token of a volumetric window. */
package horizonos.view;

import android.os.IBinder;

/** Identifies one volumetric window by the binder token the OS gave it. */
public final class VolumetricWindowToken {
    public final IBinder token;

    public VolumetricWindowToken(IBinder token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "VolumetricWindowToken{" + token + "}";
    }
}
