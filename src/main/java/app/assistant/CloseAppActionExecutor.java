/*
 * Closes the app named by the action's "param1" extra, then waits until the on-screen check stops
 * reporting it. If a volumetric window manager exists and reports an immersive app other than the
 * shell, the code broadcasts a launch of the shell home activity. Otherwise it sends one
 * close-panel request for the registry's launch intent and one for each intent returned by
 * getPackageInfos. Both paths end in waitForAppClosed, which polls the shared app registry with
 * growing delays. That method returns Unit.INSTANCE once the app is gone, or a failure wrapping a
 * TimeoutException after five checks.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Optional;

import horizonos.app.volumetricwindow.VolumetricWindowManager;

import java.util.Iterator;
import java.util.concurrent.TimeoutException;

public final class CloseAppActionExecutor implements ActionExecutor {

    /**
     * Sends the shell broadcasts. The constructor rejects a null context.
     */
    public final Context context;

    /**
     * Absent when the context provides no volumetric window manager, in which case execute always
     * takes the panel-app path.
     */
    public final Optional volumetricWindowManager;

    /**
     * Holds launch intents and on-screen state. execute reads it, and so does every polling round
     * of waitForAppClosed.
     */
    public final ScopedProvider appRegistryProvider;

    public CloseAppActionExecutor(Context context) {
        Preconditions2.checkNotNullAt(context, 0);
        this.context = context;
        this.volumetricWindowManager = LazyFactory2.optionalInContext(context, ContextKeys.VOLUMETRIC_WINDOW_MANAGER);
        this.appRegistryProvider = LazyFactory2.scopedInContext(context, ContextKeys.APP_REGISTRY);
    }

    /**
     * Blocks the calling thread. It sleeps 300, 600, 1200, 2400 and 4800 ms in turn and checks
     * after each sleep, so a still-visible app times out after about 9.3 s. A null intent, or one
     * without a component, leaves className null, so the check goes by package name alone.
     */
    private final Object waitForAppClosed(String packageName, Intent appOrNull) {
        String className;
        if(appOrNull == null) {
            className = null;
        }else{
            ComponentName component2 = appOrNull.getComponent();
            className = component2 == null ? null : component2.getClassName();
        }

        

        long currentDelayMs;
        int count;

        count = 0;
        currentDelayMs = 300L;

        // Poll with a doubling delay (capped at 5 s) until the app is gone
        while (count < 5) {

            try {
                Thread.sleep(currentDelayMs);
            } catch (InterruptedException e) {
                // Rethrows the interruption unchecked, so it escapes execute instead of becoming a
                // timeout result.
                throw sneakyThrow(e);
            }

            // Fetched again on every round so each check sees the registry's current tasks and
            // processes.
            PackageContextProvider packageContext = ((PackageContextProvider) ScopedProvider.getValue(appRegistryProvider));

            boolean onScreen = packageContext.isPackageOnScreen(packageName, className, PackageContextProvider.getRecentVisibleTasks(packageContext), packageContext.getRecentVisibleProcesses());
            
            if (!onScreen) {
                LoggerFacade.logInfoMessage("CloseAppActionExecutor", Exceptions.describeActivity("Successfully closed package: ", packageName, ", component: ", className));
                return Unit.INSTANCE;
            }
        
            // The delay doubles after the check, so each sleep is twice as long as the one before.
            currentDelayMs *= 2L;
            if (currentDelayMs > 5000L) {
                currentDelayMs = 5000L;
            }
            count++;
        }
        String errorMessage = Exceptions.describeActivity("Timed out: Failed to close package: ", packageName, ", component: ", className);
        TimeoutException ex = new TimeoutException(errorMessage);
        LoggerFacade.logErrorMessage("CloseAppActionExecutor", ex.getMessage());
        // The timeout is logged and returned as a failure value, not thrown.
        return Preconditions2.failedWith((Throwable) ex);

    }

    @Override
    public Object execute(Intent action) {
        Preconditions2.checkNotNullAt(action, 0);
        // The package to close. If this extra is missing, execute returns an
        // IllegalArgumentException failure before anything is broadcast.
        String str = action.getStringExtra("param1");
        if (str == null) {
            LoggerFacade.logErrorMessage("CloseAppActionExecutor", "Package name is null");
            return Preconditions2.failure(ClassRefs.illegalArgumentWith("Package name is null."));
        }
        // Null when the manager is absent or reports no immersive app, which sends control to the
        // panel branch.
        String packageName = this.volumetricWindowManager.isPresent() ? ((VolumetricWindowManager) this.volumetricWindowManager.get()).getActiveImmersiveAppPackage() : null;
        // The shell's own package is excluded, so when the shell is the reported immersive app the
        // panel path runs instead.
        if (packageName != null && !EmptyChecks.isEqualTo(packageName, "com.lorletix.vrshell")) {
            Exceptions.logTagged("Closing immersive app associated with package: ", str, "CloseAppActionExecutor");
            // Sending the shell home replaces the immersive app. The wait below follows the
            // immersive package reported by the window manager, not the "param1" value, and uses
            // no component class.
            Intent homeIntent = ClassRefs.newIntentWithAction("com.lorletix.vrshell.intent.action.LAUNCH");
            CommonUtils.setComponentByName(homeIntent, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
            homeIntent.setData(Uri.parse("com.lorletix.vrshell/.HomeActivity"));
            LoggerFacade.logDebugFormat("com.lorletix.vrshell/.HomeActivity", "CloseAppActionExecutor", "Launching home activity %s");
            this.context.sendBroadcast(homeIntent);
            return waitForAppClosed(packageName, null);
        } else {
            Exceptions.logTagged("Closing panel app associated with package: ", str, "CloseAppActionExecutor");
            LoggerHolder receiver = appRegistryProvider.delegate;
            Intent intent = (Intent) ((PackageContextProvider) receiver.get())
            .launchIntents.get(str);

            String str2;
            if(intent == null){

                // Falls back to the requested name when the registry has no launch intent or the
                // intent names no package. str2 is the package the final wait follows.
                str2 = str;

            }else{
                str2 = intent.getPackage();
                if (str2 == null) {
                    str2 = str;
                }
            }

            PackageContextProvider packageContext2 = ((PackageContextProvider) receiver.get());
            // Read once and iterated twice below, first to broadcast and then to wait, so it must
            // allow repeated iteration. Each element is cast to Intent.
            Iterable packageInfos = packageContext2.getPackageInfos(str);
                                            
            Context context = this.context;
            // The first request targets the registry's launch intent. intent_data is added only
            // when that intent exists, and holds its flattened component or null.
            Intent intent3 = ClassRefs.newIntentWithAction("com.lorletix.assistant.CLOSE_PANEL_APP");
            CommonUtils.setComponentByName(intent3, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
            intent3.putExtra("package_name", str2);
            if (intent != null) {
                ComponentName component = intent.getComponent();
                intent3.putExtra("intent_data", component != null ? component.flattenToString() : null);
            }
            context.sendBroadcast(intent3);
            // Sends one more close request per intent from getPackageInfos. Each falls back to the
            // requested name when its intent names no package.
            Iterator it = packageInfos.iterator();
                                    
            while (it.hasNext()) {
                Intent intent4 = (Intent) it.next();
                String str3 = intent4.getPackage();
                if (str3 == null) {
                    str3 = str;
                }
                Intent intent5 = ClassRefs.newIntentWithAction("com.lorletix.assistant.CLOSE_PANEL_APP");
                CommonUtils.setComponentByName(intent5, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
                intent5.putExtra("package_name", str3);
                ComponentName component2 = intent4.getComponent();
                String className = component2 != null ? component2.flattenToString() : null;
                intent5.putExtra("intent_data", className);
                context.sendBroadcast(intent5);
            }
            // Waits on each intent in turn and returns at the first ActionResult, so a timeout on
            // one intent skips the rest. A success just moves on to the next.
            Iterator it3 = packageInfos.iterator();
            while (it3.hasNext()) {
                Intent intent6 = (Intent) it3.next();
                        
                Object waitForAppClosed = waitForAppClosed(str2, intent6);
                if ((waitForAppClosed instanceof ActionResult)) {
                    return waitForAppClosed;
                }
            }
            // The last wait uses the launch intent's component class, or the package alone when
            // there is no launch intent.
            return waitForAppClosed(str2, intent);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
