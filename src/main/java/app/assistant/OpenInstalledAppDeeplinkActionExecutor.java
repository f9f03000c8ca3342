/*
 * Opens an installed app from a deeplink, given either as plain extras or as a JSON object, then
 * waits until the app is on screen. execute picks the format. A "packageName" extra that does not
 * start with '{' after leading whitespace is used together with the "action", "classname" and
 * "data" extras. A JSON "packageName", or failing that the "param1" extra, is parsed into the same
 * fields plus string extras. launchInstalledApp then resolves and checks the package, builds an
 * intent, and either starts it directly when a class name was given or asks the shell to launch by
 * package. It polls the shared app registry until the app shows or five checks pass, returning
 * Unit.INSTANCE on success and a failure value for any error other than interruption.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstalledAppDeeplinkActionExecutor implements ActionExecutor {

    /**
     * Starts the built activity and sends the shell launch broadcast.
     */
    public final Context context;

    /**
     * Used for the install check and for activity resolution.
     */
    public final ScopedProvider packageManagerProvider;

    /**
     * The shared app registry: name resolution, and the on-screen check while polling.
     */
    public final ScopedProvider appRegistryProvider;

    public OpenInstalledAppDeeplinkActionExecutor(Context context) {
        Preconditions2.checkNotNullAt(context, 0);
        this.context = context;
        this.packageManagerProvider = LazyValueFactory.scopedValue(ContextKeys.PACKAGE_MANAGER);
        this.appRegistryProvider = LazyFactory2.scopedInContext(context, ContextKeys.APP_REGISTRY);
    }


    /**
     * clazz becomes the intent action, filePath the component class name, processedPackageName the
     * data URI, and cmdLineArgs the string extras. Any of these may be null or blank. For example,
     * package "x", a blank action and class "x.Main" give action MAIN and a component naming class
     * x.Main, so the direct-start branch runs.
     */
    private final Object launchInstalledApp(String packageName, String clazz, String filePath, String processedPackageName, Map cmdLineArgs) {
        // A null or blank package name skips everything and falls through to the
        // IllegalArgumentException result at the end.
        if (!(packageName == null || EmptyChecks.isBlank(packageName))) {

            LoggerFacade.logInfoMessage("OpenInstalledAppDeeplinkActionExecutor", 
                                        CommonUtils.appendPairToString(cmdLineArgs, ", extras: ", ArrayLists.newStringBuilder()
                                            .append("Parsed deeplink - packageName: ").append(packageName)
                                            .append(", action: ").append(clazz).append(", classname: ")
                                            .append(filePath).append(", data: ").append(processedPackageName)));


            LoggerHolder pc;
            pc = appRegistryProvider.delegate;
            PackageContextProvider packageContext = ((PackageContextProvider) pc.get());
            // Only the resolved name is used from here on: for the install check, the intent and
            // the on-screen check.
            String str = packageContext.resolvePackage(packageName);

            LoggerHolder packageManagerHolder;
            try {
                LoggerFacade.logDebugFormat(str, "OpenInstalledAppDeeplinkActionExecutor", "checking if app is installed on device: %s");
                // Assigned only inside the try; the catch returns, so the holder is set for the
                // resolution below.
                packageManagerHolder = packageManagerProvider.delegate;
                ((PackageManager) packageManagerHolder.get()).getPackageInfo(str, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LoggerFacade.logErrorFormat("OpenInstalledAppDeeplinkActionExecutor", "Error in getPackageInfo for package: %s", e, str);
                // A missing package ends here, before any intent is built.
                return new ActionResult(Exceptions.packageError("Package: ", str, " not installed"));
            }

            String classnamePackage;
            // A missing action defaults to MAIN, so a bare package name still yields a launchable
            // intent.
            if (clazz == null || EmptyChecks.isBlank(clazz)) {
                classnamePackage = "android.intent.action.MAIN";
            } else {
                classnamePackage = clazz;
            }
            Intent intent = ClassRefs.newIntent();
            intent.setAction(classnamePackage);

            // Without a class name the intent gets only a package and no component. That later
            // sends it to the shell branch instead of a direct start.
            if (filePath == null || EmptyChecks.isBlank(filePath)) {
                intent.setPackage(str);
            } else {
                CommonUtils.setComponentByName(intent, str, filePath);
            }
            // Blank data is left unset rather than becoming an empty URI.
            if (processedPackageName != null && !EmptyChecks.isBlank(processedPackageName)) {
                Uri parsedPackageName = Uri.parse(processedPackageName);
                intent.setData(parsedPackageName);
            }
            // Extras exist only on the JSON path. Each key and value is put on the intent in its
            // toString form.
            if (cmdLineArgs != null) {

                Iterator<Map.Entry> it = 
                StringUtil
                .entrySetIterator(cmdLineArgs);

                while (it.hasNext()){

                    Map.Entry entry = 
                    BoxedFlags
                    .nextEntry(it);

                    String key = entry.getKey().toString();

                    String value = entry.getValue().toString();

                    intent.putExtra(key, value); 
                }
                        
            }

            LoggerFacade.logInfoMessage("OpenInstalledAppDeeplinkActionExecutor", 
                                        CommonUtils.appendPairToString(intent, ", intent: ", ArrayLists.newStringBuilder()
                                            .append("Opening app: ").append(str)));
                                            
            // Only an explicit component is started directly, and only as an activity. No service
            // fallback is tried here.
            if (intent.getComponent() != null) {
                try {
                    if (((PackageManager) packageManagerHolder.get()).resolveActivity(intent, 65536) != null) {
                        // NEW_TASK is added because the start comes from a plain Context, not an
                        // activity.
                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {

                        // An unresolved component is returned at once as an
                        // IllegalArgumentException failure, without polling.
                        Exception ex = CommonUtils.newIllegalArgumentFromBuilderAlt(intent, "No activity found to handle intent: ", ArrayLists.newStringBuilder());
                        LoggerFacade.logErrorThrowable(
                            "OpenInstalledAppDeeplinkActionExecutor", 
                            CommonUtils.appendPairToString(intent, "Intent resolution failed for intent: ", ArrayLists.newStringBuilder()), 
                            ex);
                        return new ActionResult(ex);

                    }
                } catch (ActivityNotFoundException e3) {
                    LoggerFacade.logErrorThrowable("OpenInstalledAppDeeplinkActionExecutor", CommonUtils.concatObject("No activity found to handle intent: ", intent), e3);
                    return new ActionResult(e3);
                } catch (SecurityException e4) {
                    LoggerFacade.logErrorThrowable("OpenInstalledAppDeeplinkActionExecutor", CommonUtils.appendPairToString(intent, "Security exception when starting activity for intent: ", ArrayLists.newStringBuilder()), e4);
                    return new ActionResult(e4);
                } catch (Exception e5) {
                    LoggerFacade.logErrorThrowable("OpenInstalledAppDeeplinkActionExecutor", CommonUtils.appendPairToString(intent, "Unexpected error launching intent: ", ArrayLists.newStringBuilder()), e5);
                    return new ActionResult(e5);
                }

            } else {

                // On the shell path, only the resolved package name is sent, as intent_data after
                // passing through Uri.parse.
                Exceptions.logTaggedAlt("launchPackage: ", str, "OpenInstalledAppDeeplinkActionExecutor");

                Uri uri = Uri.parse(str);

                Preconditions2.requireNonNullValue(uri);
                Intent intent9 = ClassRefs.newIntentWithAction("com.lorletix.vrshell.intent.action.LAUNCH");
                intent9.putExtra("intent_data", uri.toString());
                CommonUtils.setComponentByName(intent9, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
                Context context2 = this.context;
                context2.sendBroadcast(intent9);
                
            }

// The component class narrows the on-screen check. It is null for a package-only intent, and then
// the check goes by package alone.
String className;
ComponentName component2 = intent.getComponent();
className = component2 == null ? null : component2.getClassName();

long currentDelayMs;
int count;
count = 0;
currentDelayMs = 300L;

// Poll with a doubling delay (capped at 5 s) until the app is detected
while (count < 5) {
    // Sleeps 300, 600, 1200, 2400 and 4800 ms in turn and checks after each sleep, so an app that
    // never shows fails after about 9.3 s.
    try {
        Thread.sleep(currentDelayMs);
    } catch (InterruptedException e) {
        // Interruption escapes unchecked rather than becoming a timeout.
        throw sneakyThrow(e);
    }
    // Read again every round so the check sees current tasks and processes.
    PackageContextProvider registry = (PackageContextProvider) pc.get();
    boolean onScreen = registry
            .isPackageOnScreen(str, className, PackageContextProvider.getRecentVisibleTasks(registry), registry.getRecentVisibleProcesses());
    if (onScreen) {
        LoggerFacade.logInfoMessage("OpenInstalledAppDeeplinkActionExecutor", Exceptions.describeActivity("Successfully started packageName: ", str, ", componentClassName: ", className));
        return Unit.INSTANCE;
    }
                
    // The doubled delay is what the retry log reports for the next sleep.
    currentDelayMs *= 2L;
    if (currentDelayMs > 5000L) {
        currentDelayMs = 5000L;
    }
    LoggerFacade.logInfoMessage("OpenInstalledAppDeeplinkActionExecutor",
            StringUtil.appendAndToString(" ms",
            ArrayLists.newStringBuilder().append("Activity(").append(str).append(':').append(className)
            .append(") not detected, retrying in ").append(currentDelayMs)));

    count++;
}


            String errorMessage = Exceptions.describeActivity("Timed out: Failed to start packageName: ", str, ", componentClassName: ", className);
            TimeoutException ex = new TimeoutException(errorMessage);
            LoggerFacade.logErrorMessage("OpenInstalledAppDeeplinkActionExecutor", ex.getMessage());
            // The timeout is returned as a failure value, not thrown.
            return Preconditions2.failure(ex);
        } 
        
        else {
            LoggerFacade.logErrorMessage("OpenInstalledAppDeeplinkActionExecutor", "packageName is required but was null or blank");
            return new ActionResult(ClassRefs.illegalArgumentWith("packageName is required"));
        }
    }


    @Override
    public Object execute(Intent action) {
        Preconditions2.checkNotNullAt(action, 0);

        // Holds either a plain package name or a JSON object that starts with '{'. When this extra
        // is absent, "param1" is tried instead.
        String str = action.getStringExtra("packageName");

        if (str != null) {
            // A value whose first non-whitespace character is '{' is a JSON payload
            int length = str.length();
            // Skips leading whitespace by hand. An all-whitespace value ends as an empty sequence,
            // which is not treated as JSON and reaches launchInstalledApp as a blank name. For
            // example, "  {\"packageName\":\"x\"}" trims to a '{' start and is parsed below.
            int i = 0;
            CharSequence trimmed;
            while (true) {
                if (i >= length) {
                    trimmed = "";
                    break;
                }
                if (!kotlin.text.CharsKt.isWhitespace(str.charAt(i))) {
                    trimmed = str.subSequence(i, str.length());
                    break;
                }
                i++;
            }
            if (!trimmed.toString().startsWith("{")) {
                // In the plain format, the other fields come from their own extras and no
                // additional extras are added.
                return launchInstalledApp(str, action.getStringExtra("action"), action.getStringExtra("classname"), action.getStringExtra("data"), null);
            }
        } else {
            // A "param1" value goes straight to the JSON parser with no '{' check, so a plain name
            // there ends as an invalid-JSON failure.
            str = action.getStringExtra("param1");
            if (str == null) {
                LoggerFacade.logInfoMessage("OpenInstalledAppDeeplinkActionExecutor", "No installed app deeplink provided");
                return Preconditions2.failure(ClassRefs.illegalArgumentWith("No installed app deeplink provided"));
            }
        }

        String parsedPackageName;
        String parsedAction;
        String parsedClassName;
        String parsedData;
        Map extrasMap;
        try {
            JSONObject jsonObject = new JSONObject(str);
            extrasMap = null;
            // "package_name" is preferred and "packageName" is the fallback. optString with a null
            // fallback leaves absent keys null, which launchInstalledApp treats as missing.
            parsedPackageName = jsonObject.optString("package_name", null);
            if (parsedPackageName == null) {
                parsedPackageName = jsonObject.optString("packageName", null);
            }
            parsedAction = jsonObject.optString("action", null);
            parsedClassName = jsonObject.optString("classname", null);
            parsedData = jsonObject.optString("data", null);
            // A missing or non-object "extras" leaves extrasMap null, so no extras are added to
            // the intent.
            JSONObject optJSONObject = jsonObject.optJSONObject("extras");

            if (optJSONObject != null) {
                extrasMap = ClassRefs.newMap();
                Iterator<String> keys = optJSONObject.keys();
                Preconditions2.requireNonNullValue(keys);
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Any value getString rejects raises JSONException, which is caught below as
                    // an invalid-JSON failure.
                    extrasMap.put(next, optJSONObject.getString(next));
                }
            }
        } catch (JSONException e) {
            // Any parse error becomes an IllegalArgumentException failure that keeps the JSON
            // error as its cause.
            LoggerFacade.logErrorThrowable("OpenInstalledAppDeeplinkActionExecutor", CommonUtils.concatTwoToString("Failed to parse installed app deeplink JSON: ", str, ArrayLists.newStringBuilder()), e);
            return Preconditions2.failure(new IllegalArgumentException("Invalid deeplink JSON format", e));
        }
        return launchInstalledApp(parsedPackageName, parsedAction, parsedClassName, parsedData, extrasMap);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
