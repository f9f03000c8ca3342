/*
 * Asks the shell to toggle theater mode for the panel app named by the action's "param1" extra,
 * then waits for its reply. The request goes out as an ordered broadcast, with resultReceiver as
 * the result receiver and a handler built from receiverThread. execute then blocks for up to 5
 * seconds on pendingResult and reads its value as a string. An empty or "null" reply means success
 * and returns Unit.INSTANCE. Any other text, or any error while waiting, is returned as a failure
 * wrapping that text.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public final class ToggleTheaterModeActionExecutor implements ActionExecutor {
    public final Context context;

    /**
     * Started on the first execute only, while still in NEW state; later calls reuse it.
     */
    public final HandlerThread receiverThread;

    public final ScopedProvider appRegistryProvider;

    /**
     * Replaced with a fresh future on each call before the broadcast goes out. execute waits on
     * whichever future this field holds.
     */
    public CompletableFuture pendingResult;

    /**
     * Built with a reference to this executor and passed as the ordered broadcast's result
     * receiver.
     */
    public final FocusModeResultReceiver resultReceiver;

    public ToggleTheaterModeActionExecutor(Context context) {
        Preconditions2.checkNotNullAt(context, 0);
        this.context = context;
        this.receiverThread = new HandlerThread("executor_receiver");
        this.appRegistryProvider = LazyFactory2.scopedInContext(context, ContextKeys.APP_REGISTRY);
        this.resultReceiver = new FocusModeResultReceiver(this);
    }


    @Override
    public Object execute(Intent action) {
        String str = null;
        ComponentName componentName = null;

        Object fActionResult = null;

        Bundle extras = Preconditions2.getExtrasOrNull(action);
        // Missing extras and a missing "param1" both end in the same IllegalArgumentException
        // failure at the bottom.
        if (extras != null) {
            str = extras.getString("param1");

            if (str != null) {
                LoggerHolder receiver = appRegistryProvider.delegate;
                Intent intent = (Intent) ((PackageContextProvider) receiver.get())
                .launchIntents.get(str);

                // The resolved name is sent as package_name. The raw "param1" value is used only
                // for the launch-intent lookup.
                String packageName2 = ((PackageContextProvider) receiver.get()).resolvePackage(str);

                if(intent != null){
                     componentName = intent.getComponent();
                }

                LoggerFacade.logInfoMessage("MakeWindowFocusModeActionExecutor",CommonUtils.appendPairToString(componentName, ", targetComponent: ", ArrayLists.newStringBuilder()
                    .append("Toggling focus mode for panel app associated with package: ")
                    .append(packageName2)
                ));

                Intent toggleTheaterIntent = ClassRefs.newIntentWithAction("com.lorletix.assistant.TOGGLE_THEATER_MODE_FOR_PANEL_APP");
                CommonUtils.setComponentByName(toggleTheaterIntent, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
                toggleTheaterIntent.putExtra("package_name", packageName2);
                toggleTheaterIntent.addFlags(32);

                // intent_data is added only when a launch intent exists, and is null when that
                // intent has no component.
                if(intent != null) {
                    toggleTheaterIntent.putExtra("intent_data", componentName != null ? componentName.flattenToString() : null);
                }
                // Thread.start may be called only once, hence the NEW check before starting.
                if (receiverThread.getState() == Thread.State.NEW) {
                    receiverThread.start();
                }

                // Set before sending, so the future already exists when the broadcast is
                // dispatched.
                pendingResult = new CompletableFuture();

                this.context.sendOrderedBroadcast(toggleTheaterIntent, null, resultReceiver, HashUtils.createHandler(receiverThread), 0, null, null);
                
                String response;


                CompletableFuture future = pendingResult;


                if (future == null) {
                    Preconditions2.throwUninitialized("futureResult");
                    throw Errors.createAndThrow();
                }

                try {
                    // Blocks the calling thread for up to 5 seconds.
                    Object value = future.get(5L, TimeUnit.SECONDS);

                    Preconditions2.requireNonNullValue(value);

                    response = (String) value;
                    
                } catch (Exception e) {
                    // A timeout, an interruption or any exception from reading the value lands
                    // here, and its text becomes the response, so the call ends as a failure. For
                    // example, a timeout gives a response beginning
                    // "java.util.concurrent.TimeoutException".
                    Exceptions.logTaggedError(StringUtil.describeThrowable(e), ": ", "MakeWindowFocusModeActionExecutor", e);
                    response = e.toString();
                }
                // An empty reply or the text "null" counts as success. Any other reply is treated
                // as an error message.
                if (response.length() <= 0 || response.equals("null")) {
                    return Unit.INSTANCE;
                }
                fActionResult = new Exception(response);

            }else{
                LoggerFacade.logErrorMessage("MakeWindowFocusModeActionExecutor", "Package name is null");
                fActionResult = ClassRefs.illegalArgumentWith("Package name is null.");
            }
        } else {

            LoggerFacade.logErrorMessage("MakeWindowFocusModeActionExecutor", "Package name is null");
            fActionResult = ClassRefs.illegalArgumentWith("Package name is null.");
        }

        // Every non-success path ends here, wrapping either the reply text or the missing-name
        // error.
        return new ActionResult((Throwable) fActionResult);
    }
}
