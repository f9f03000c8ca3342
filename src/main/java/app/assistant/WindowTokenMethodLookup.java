/*
 * Finds VolumetricWindowManager's declared getWindowToken(IBinder) method and makes it accessible,
 * for use as the supplier of VolumetricTokens.tokenLazy. Any failure in the lookup is rethrown
 * unchanged.
 */
package app.assistant;

import android.os.IBinder;

import horizonos.app.volumetricwindow.VolumetricWindowManager;

import java.lang.reflect.Method;

public final class WindowTokenMethodLookup
extends FunctionBase
implements FloatSupplier {
    public static final WindowTokenMethodLookup INSTANCE = new WindowTokenMethodLookup();

    public WindowTokenMethodLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            Method method = VolumetricWindowManager.class.getDeclaredMethod("getWindowToken", IBinder.class);
            // Needed because getDeclaredMethod can return a non-public method, which could not be
            // invoked otherwise.
            method.setAccessible(true);
            return method;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only ends this path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
