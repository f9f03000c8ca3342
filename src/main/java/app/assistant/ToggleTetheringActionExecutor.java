/*
 * Asks the shell to toggle body tethering for the panel app named by the action's "param1" extra,
 * and reports success as soon as the broadcast is sent. The name is resolved through the shared
 * app registry. When the registry has a launch intent, it supplies the component sent as
 * intent_data. No reply is awaited, so the result does not confirm the toggle.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ToggleTetheringActionExecutor implements ActionExecutor {
    /**
     * Sends the toggle broadcast.
     */
    public final Context context;

    /**
     * Supplies the launch intent and the resolved package name.
     */
    public final ScopedProvider appRegistryProvider;

    public ToggleTetheringActionExecutor(Context context) {
        Preconditions2.checkNotNullAt(context, 0);
        this.context = context;
        this.appRegistryProvider = LazyFactory2.scopedInContext(context, ContextKeys.APP_REGISTRY);
    }

    @Override
    public Object execute(Intent action) {

        String str = null;
        ComponentName componentName = null;

        Bundle extras = Preconditions2.getExtrasOrNull(action);
            // Missing extras and a missing "param1" both return the same IllegalArgumentException
            // failure. The assignment inside the condition sets str only when extras exist.
            if (extras == null || (str = extras.getString("param1")) == null) {
                LoggerFacade.logErrorMessage("MakeWindowFocusModeActionExecutor", "Package name is null");
                return Preconditions2.failure(ClassRefs.illegalArgumentWith("Package name is null."));
            }else{
                LoggerHolder receiver = appRegistryProvider.delegate;
                Intent intent = (Intent) ((PackageContextProvider) receiver.get())
                .launchIntents.get(str);
    
                String packageName2 = ((PackageContextProvider) receiver.get()).resolvePackage(str);

                if(intent != null){
                    componentName = intent.getComponent();
                }
                Exceptions.logTagged("Toggling panel app tethering ssociated with package: ", packageName2, "MakeWindowFocusModeActionExecutor");
                Intent toggleTetherIntent = ClassRefs.newIntentWithAction("com.lorletix.assistant.TOGGLE_BODY_TETHER_FOR_PANEL_APP");
                CommonUtils.setComponentByName(toggleTetherIntent, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
                toggleTetherIntent.putExtra("package_name", packageName2);
                // intent_data is added only when a launch intent exists, and is null when that
                // intent has no component.
                if(intent != null) {
                    toggleTetherIntent.putExtra("intent_data", componentName != null ? componentName.flattenToString() : null);
                }
                this.context.sendBroadcast(toggleTetherIntent);
                return Unit.INSTANCE;

            }
    }
}
