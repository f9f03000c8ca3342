/*
 * Asks the shell to close apps, choosing the broadcast by the active immersive app package. When
 * that package is the shell itself, the shell's assistant receiver is told to close all panel
 * apps. Otherwise, including when the window manager is absent and the package is null, a launch
 * broadcast to the shell control receiver names the home activity. Either way one explicit
 * broadcast is sent and Unit is returned.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Optional;

import horizonos.app.volumetricwindow.VolumetricWindowManager;
import kotlin.Unit;

public final class CloseAllAppsActionExecutor
implements ActionExecutor {
    public final Context context;
    /**
     * Optional provider; when absent, orNull gives null and the launch-home branch is taken.
     */
    public final Optional volumetricManager$delegate;

    public CloseAllAppsActionExecutor(Context context) {
        this.context = context;
        this.volumetricManager$delegate = LazyFactory2.provideOptional(context, ContextKeys.VOLUMETRIC_MANAGER_KEY);
    }

    @Override
    public Object execute(Intent intent) {
        VolumetricWindowManager volumetricWindowManager = (VolumetricWindowManager) this.volumetricManager$delegate.orNull();
        String activePackage = volumetricWindowManager != null ? volumetricWindowManager.getActiveImmersiveAppPackage() : null;
        Intent broadcast;
        if (activePackage != null && StringIndex.equalsString(activePackage, "com.lorletix.vrshell")) {
            LoggerFacade.logInfoMessage("CloseAllAppsActionExecutor", StringConcat.concatThree("Immersive app: ", activePackage, ", home package: com.lorletix.vrshell Close All Panel Apps"));
            broadcast = ObjectFactories.newIntentWithAction("com.lorletix.assistant.CLOSE_PANEL_APP");
            IntentUtils.setClassName(broadcast, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
            // The extra is the string "true", not a boolean.
            broadcast.putExtra("close_all_panels", "true");
        } else {
            LoggerFacade.logInfoMessage("CloseAllAppsActionExecutor", StringConcat.concatThree("Immersive app: ", activePackage, ", home package: com.lorletix.vrshell Close Immersive App"));
            broadcast = ObjectFactories.newIntentWithAction("com.lorletix.vrshell.intent.action.LAUNCH");
            IntentUtils.setClassName(broadcast, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
            // The data Uri carries the component name of the home activity as a string.
            broadcast.setData(Uri.parse("com.lorletix.vrshell/.HomeActivity"));
            LoggerFacade.logDebugFormat1("com.lorletix.vrshell/.HomeActivity", "CloseAllAppsActionExecutor", "Launching home activity %s");
        }
        // Both intents set an explicit class name, so only the named shell receiver gets them.
        this.context.sendBroadcast(broadcast);
        return Unit.INSTANCE;
    }
}
