package app.assistant;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's generated function inventory, loaded once: the class
 * androidx.appfunctions.internal.$AggregatedAppFunctionInventory_Impl that the code generator
 * writes. Its value is null when the app has none, and then no type carries metadata.
 */
public final class ServiceCache {
    public static final Lazy cache = LazyKt.lazy(() -> {
        try {
            return (ComponentsProvider) Class.forName(
                    "androidx.appfunctions.internal.$AggregatedAppFunctionInventory_Impl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e);
            return null;
        }
    });

    private ServiceCache() {
    }
}
