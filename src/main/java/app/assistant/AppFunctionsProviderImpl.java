package app.assistant;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * App functions through the platform's app-function service (Android 16, service
 * "app_function"): available only where the platform has it, and usable only with the
 * EXECUTE_APP_FUNCTIONS permission. The functions' metadata come from AppFunctionsMetadataProvider.
 */
public final class AppFunctionsProviderImpl implements AppFunctionsProvider {
    public final Context context;
    public final Lazy2 metadataProvider;

    public AppFunctionsProviderImpl(Context context) {
        this.context = context;
        this.metadataProvider = Preconditions2.lazy(() -> new AppFunctionsMetadataProvider(context));
    }

    /** Whether the platform's app-function service exists on this device. */
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 36 && context.getSystemService("app_function") != null;
    }

    public static boolean hasRequiredPermissions(AppFunctionsProviderImpl provider) {
        return provider.context.checkSelfPermission("android.permission.EXECUTE_APP_FUNCTIONS")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Object execute(Bundle parameters, String schemaId, String actionType) {
        if (!isAvailable()) {
            throw new IllegalStateException("AppFunctions not available on this device or build: " + schemaId);
        }
        if (!hasRequiredPermissions(this)) {
            throw new SecurityException("EXECUTE_APP_FUNCTIONS not granted: " + schemaId);
        }
        throw new IllegalStateException("No app-function client for " + actionType + " " + schemaId);
    }
}
