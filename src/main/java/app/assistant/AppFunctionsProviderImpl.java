package app.assistant;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App functions through the app-function manager of the extension library: available where
 * AppFunctionExecutor finds that manager, and listed only with the EXECUTE_APP_FUNCTIONS
 * permission. The functions' metadata come from AppFunctionsMetadataProvider; AppFunctionExecutor
 * runs them.
 */
public final class AppFunctionsProviderImpl implements AppFunctionsProvider {
    public final Context context;
    public final Lazy2 metadataProvider;
    private final AppFunctionExecutor executor;

    public AppFunctionsProviderImpl(Context context) {
        this.context = context;
        this.metadataProvider = Preconditions2.lazy(() -> new AppFunctionsMetadataProvider(context));
        this.executor = new AppFunctionExecutor(context);
    }

    /** Whether this device has the app-function manager. */
    public boolean isAvailable() {
        return AppFunctionExecutor.Companion.isApiAvailable(context);
    }

    public static boolean hasRequiredPermissions(AppFunctionsProviderImpl provider) {
        return provider.context.checkSelfPermission("android.permission.EXECUTE_APP_FUNCTIONS")
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs the function of schemaId ("appfunction://ID") of the package actionType: an AppFunctionResult. */
    @Override
    public Object execute(Bundle parameters, String schemaId, String actionType) {
        return executor.execute(parameters, schemaId, actionType);
    }
}
