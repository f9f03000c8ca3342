/*
 * Opens the app named by the action's "param1" extra and waits until it appears on screen. The
 * name is resolved through the shared app registry and checked against the package manager first.
 * A registry launch intent with a component is then started directly as an activity or a service.
 * Any other case goes to the shell as a launch broadcast carrying the resolved name. A started
 * service returns success at once; any other successful launch polls the registry with growing
 * delays, returning Unit.INSTANCE when the app shows or a TimeoutException failure after five
 * checks.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.concurrent.TimeoutException;

public final class OpenAppActionExecutor implements ActionExecutor {

    /**
     * Starts activities or services and sends the shell broadcast.
     */
    public final Context context;

    /**
     * Used for the install check and for resolving the launch intent. Unlike the registry, it is
     * built without the given context.
     */
    public final ScopedProvider packageManagerProvider;

    /**
     * Supplies the launch intent, the resolved package name and the on-screen check used while
     * polling.
     */
    public final ScopedProvider appRegistryProvider;

    public OpenAppActionExecutor(Context context) {
        Preconditions2.checkNotNullAt(context, 0);
        this.context = context;
        this.packageManagerProvider = LazyValueFactory.scopedValue(ContextKeys.PACKAGE_MANAGER);
        this.appRegistryProvider = LazyFactory2.scopedInContext(context, ContextKeys.APP_REGISTRY);
    }

    @Override
    public Object execute(Intent action) {
        LoggerHolder receiver;
        Preconditions2.checkNotNullAt(action, 0);
        // The requested package. If it is missing, execute returns an IllegalArgumentException
        // failure and launches nothing.
        String packageName = action.getStringExtra("param1");
                        
        if (packageName == null) {
            LoggerFacade.logInfoMessage("OpenAppActionExecutor", "No package name provided");
            String str = "No package name provided";
            return Preconditions2.failure(ClassRefs.illegalArgumentWith(str));
        }

        receiver = appRegistryProvider.delegate;
        // The launch intent recorded for the requested name, possibly null. It decides whether the
        // direct-start branch runs and supplies the component class polled for later.
        Intent intent = (Intent) ((PackageContextProvider) receiver.get())
        .launchIntents.get(packageName);

        PackageContextProvider packageContext = ((PackageContextProvider) receiver.get());
        // The resolved name is used for everything from here on: the install check, the shell
        // broadcast and the on-screen check.
        String str = packageContext.resolvePackage(packageName);

        LoggerFacade.logInfoMessage("OpenAppActionExecutor", 
                                    CommonUtils.appendPairToString(action, ", intent: ", ArrayLists.newStringBuilder()
                                        .append("Opening app: ").append(str)));
        LoggerHolder packageManagerHolder;
        try {
            LoggerFacade.logDebugFormat(str, "OpenAppActionExecutor", "checking if app is installed on device: %s");
            // Assigned only inside the try, but the catch returns, so the holder is always set for
            // the resolution below.
            packageManagerHolder = packageManagerProvider.delegate;
            ((PackageManager) packageManagerHolder.get()).getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerFacade.logErrorFormat("OpenAppActionExecutor", "Error in getPackageInfo for package: %s", e, str);
            // A missing package stops here, before any launch attempt.
            return Preconditions2.failure(Exceptions.packageError("Package: ", str, " not installed"));
        }

        // Only an intent with an explicit component is started directly. Without one, the shell
        // launches the app by name.
        if (intent != null && intent.getComponent() != null) {
            SystemIntentLauncher launchedApp;
            try {
                // Both resolutions run before either start. An activity match wins even when a
                // service also matches.
                ResolveInfo activityInfo = ((PackageManager) packageManagerHolder.get()).resolveActivity(intent, 65536);
                ResolveInfo serviceInfo = ((PackageManager) packageManagerHolder.get()).resolveService(intent, 65536);
                if (activityInfo != null) {
                    // NEW_TASK is added because the start comes from a plain Context, not an
                    // activity.
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // SystemIntentLauncher records the outcome: an error, or a null error plus a
                    // flag telling whether a service was started.
                    launchedApp = new SystemIntentLauncher(null, false);
                } else if (serviceInfo != null) {
                    context.startService(intent);
                    launchedApp = new SystemIntentLauncher(null, true);
                } else {
                    // Neither an activity nor a service resolved. The error is built and logged
                    // here, then returned through the same error check as the caught exceptions
                    // below.
                    IllegalArgumentException ex = CommonUtils.newIllegalArgumentFromBuilderAlt(intent, "No activity or service found to handle intent: ", ArrayLists.newStringBuilder());
                    LoggerFacade.logErrorThrowable(
                        "OpenAppActionExecutor",
                        CommonUtils.appendPairToString(intent, "Intent resolution failed for intent: ", ArrayLists.newStringBuilder()),
                        ex);
                    launchedApp = new SystemIntentLauncher(ex, false);
                }
            } catch (ActivityNotFoundException e) {
                LoggerFacade.logErrorThrowable("OpenAppActionExecutor", CommonUtils.appendPairToString(intent, "No activity found to handle intent: ", ArrayLists.newStringBuilder()), e);
                launchedApp = new SystemIntentLauncher(e, false);
            } catch (SecurityException e) {
                LoggerFacade.logErrorThrowable("OpenAppActionExecutor", CommonUtils.appendPairToString(intent, "Security exception when starting activity for intent: ", ArrayLists.newStringBuilder()), e);
                launchedApp = new SystemIntentLauncher(e, false);
            } catch (Exception e) {
                LoggerFacade.logErrorThrowable("OpenAppActionExecutor", CommonUtils.appendPairToString(intent, "Unexpected error launching intent: ", ArrayLists.newStringBuilder()), e);
                launchedApp = new SystemIntentLauncher(e, false);
            }

            if (launchedApp.error != null) {

                // A launch error is returned as the failure, and no polling happens.
                return new ActionResult(launchedApp.error);
            }

            // A started service is reported as success at once, without the on-screen polling used
            // for activities.
            if (launchedApp.startedService) {
                Exceptions.logTagged("Successfully started service for packageName: ", str, "OpenAppActionExecutor");

                return Unit.INSTANCE;
            }
        } else {
            Exceptions.logTaggedAlt("launchPackage: ", str, "OpenAppActionExecutor");

            // The resolved name is sent as intent_data after passing through Uri.parse.
            Uri uri = Uri.parse(str);

            Preconditions2.requireNonNullValue(uri);
            Intent intent2 = ClassRefs.newIntentWithAction("com.lorletix.vrshell.intent.action.LAUNCH");
            intent2.putExtra("intent_data", uri.toString());
            CommonUtils.setComponentByName(intent2, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
            Context context = this.context;
            context.sendBroadcast(intent2);
        }
                                    
        String className;
        // No launch intent, or one without a component, leaves className null, so the check goes
        // by package alone.
        if(intent == null) {
            className = null;
        }else{
            ComponentName component2 = intent.getComponent();
            className = component2 == null ? null : component2.getClassName();
        }

        long currentDelayMs;
        int count;
        count = 0;
        currentDelayMs = 300L;

        // Poll with a doubling delay (capped at 5 s) until the app is detected
        while (count < 5) {
            // Sleeps 300, 600, 1200, 2400 and 4800 ms in turn and checks after each sleep, so an
            // app that never shows fails after about 9.3 s.
            try {
                Thread.sleep(currentDelayMs);
            } catch (InterruptedException e) {
                // Interruption escapes unchecked instead of becoming a timeout result.
                throw sneakyThrow(e);
            }
            PackageContextProvider registry = (PackageContextProvider) receiver.get();
            boolean onScreen = registry
                    .isPackageOnScreen(str, className, PackageContextProvider.getRecentVisibleTasks(registry), registry.getRecentVisibleProcesses());
            if (onScreen) {
                LoggerFacade.logInfoMessage("OpenAppActionExecutor", Exceptions.describeActivity("Successfully started packageName: ", str, ", componentClassName: ", className));
                return Unit.INSTANCE;
            }
                        
            // The doubled delay is the wait reported in the retry log line below.
            currentDelayMs *= 2L;
            if (currentDelayMs > 5000L) {
                currentDelayMs = 5000L;
            }
            LoggerFacade.logInfoMessage("OpenAppActionExecutor",
                    StringUtil.appendAndToString(" ms",
                    ArrayLists.newStringBuilder().append("Activity(").append(str).append(':').append(className)
                    .append(") not detected, retrying in ").append(currentDelayMs)));

            count++;
        }

        String errorMessage = Exceptions.describeActivity("Timed out: Failed to start packageName: ", str, ", componentClassName: ", className);
        TimeoutException ex = new TimeoutException(errorMessage);
        LoggerFacade.logErrorMessage("OpenAppActionExecutor", ex.getMessage());
        // The timeout is returned as a failure value, not thrown.
        return Preconditions2.failure(ex);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
