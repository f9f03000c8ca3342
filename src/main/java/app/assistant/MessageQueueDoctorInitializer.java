/*
 * Installs, at most once per process, a main-looper message observer that tracks how messages are
 * handled. The no-argument constructor targets system_server. The Context constructor targets the
 * current app, which must opt in through manifest meta-data. run() stops early if any of these
 * holds: the static initialized flag is already set, the debug.oculus.mqd.off property is true,
 * the switch is disabled, or the shared observers map already holds the main looper. Otherwise it
 * builds a MessageTracker, registers a MessageQueueObserver both in that map and with
 * HorizonMessageQueueLooper, fills the record pool, primes the trackers and schedules the first
 * delayed check.
 */
package app.assistant;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Log;

import com.lorletix.messagequeue.OculusMessageObserverWrapper;

import horizonos.os.diagnostics.utils.HorizonMessageQueueLooper;

import java.util.List;
import java.util.Map;

/**
 * Initializer that integrates with the app for the Message Queue Doctor.
 */
public final class MessageQueueDoctorInitializer implements Runnable {

    private static final String TAG = "MessageQueueDoctorInitializer";

    /**
     * Static, so it is shared by every instance: a second run() on any instance only logs,
     * whatever the first run decided.
     */
    public static boolean initialized;

    public final DoctorSwitch doctorSwitch;
    public String processName;

    public MessageQueueDoctorInitializer() {
        super();
        // Only a ManifestDoctorSwitch is tested in run(); any other switch type, such as this one,
        // counts as enabled.
        this.doctorSwitch = new SystemServerDoctorSwitch(this);
        this.processName = "system_server";
        Log.i(TAG, CommonUtils.concatTwoToString("Initialized for: ", "system_server",
                ValueHelpers.newStringBuilder()));
    }

    public MessageQueueDoctorInitializer(Context context) {
        this.doctorSwitch = new ManifestDoctorSwitch(context);
        // getProcessName can return null, in which case the package name stands in as the process
        // label for all log lines.
        String pname = Application.getProcessName();
        this.processName = pname;
        if (pname == null) {
            pname = context.getPackageName();
            this.processName = pname;
        }
        Log.i(TAG, CommonUtils.concatTwoToString("Initialized for: ", pname,
                ValueHelpers.newStringBuilder()));
    }

    @Override
    public void run() {
        StringBuilder sb;
        String prefix;

        if (initialized) {
            sb = ValueHelpers.newStringBuilder();
            prefix = "Is already initialized for: ";
        } else {
            // Set before the property and switch checks, so even an OFF or not-enabled outcome is
            // final for the life of the process.
            initialized = true;

            if (SystemProperties.getBoolean("debug.oculus.mqd.off", false)) {
                sb = ValueHelpers.newStringBuilder();
                prefix = "Is OFF for: ";
            } else {
                boolean enabled;
                DoctorSwitch ds = doctorSwitch;
                if (ds instanceof ManifestDoctorSwitch) {
                    ManifestDoctorSwitch ms = (ManifestDoctorSwitch) ds;
                    // Enabled only when the application's manifest meta-data flag is set
                    Context ctx = ms.context;
                    enabled = false;
                    PackageManager pm = ctx.getPackageManager();
                    if (pm != null) {
                        ApplicationInfo ai;
                        // Any failure to read the application info, such as a missing package,
                        // leaves ai null and the doctor disabled.
                        try {
                            ai = pm.getApplicationInfo(ctx.getPackageName(),
                                    PackageManager.GET_META_DATA);
                        } catch (Throwable t) {
                            ai = null;
                        }
                        if (ai != null) {
                            Bundle metaData = ai.metaData;
                            enabled = metaData != null
                                    && metaData.getBoolean("com.lorletix.messagequeue.doctor", false);
                        }
                    }
                } else {
                    enabled = true;
                }

                if (!enabled) {
                    StringBuilder b = ValueHelpers.newStringBuilder();
                    b.append("Is NOT Enabled for: ");
                    Log.i(TAG, StringUtil.buildMessage(processName, b));
                    // Returns directly after logging its own line, skipping the shared log at the
                    // end of the method.
                    return;
                }

                Looper mainLooper = Looper.getMainLooper();
                Map<Looper, MessageQueueObserver> observers = MessageQueueObserver.observers;

                // The observers map is static and keyed by looper; an existing entry means another
                // path already installed an observer, so nothing is rebuilt.
                if (observers.containsKey(mainLooper)) {
                    sb = ValueHelpers.newStringBuilder();
                    prefix = "Already enabled for: ";
                } else {
                    StringUtils.reportTagged("Is Enabled for: ", processName, TAG);

                    List<ListenerStage> stages = ValueHelpers.newArrayList();
                    List samplers = ValueHelpers.newArrayList();

                    // Lazily creates the process-wide sampler, so every tracker built here shares
                    // one DefaultStackSampler.
                    DefaultStackSampler sampler = DefaultStackSampler.instance;
                    if (sampler == null) {
                        sampler = new DefaultStackSampler();
                        DefaultStackSampler.instance = sampler;
                    }
                    samplers.add(sampler);
                    samplers.add(new PassiveMessageFilter());
                    samplers.add(new LoggingFilter(0));

                    MessageStatsSink sink = new MessageStatsSink();
                    // The tracker gets the same switch used for the enable check, the new stats
                    // sink and all three samplers, and is the only stage in the array.
                    MessageTracker tracker = new MessageTracker(ds, sink, samplers);
                    stages.add(tracker);

                    ListenerStage[] stageArray = new ListenerStage[stages.size()];
                    stages.toArray(stageArray);

                    Looper mq = Looper.getMainLooper();
                    MessageQueueObserver observer = observers.get(mq);
                    // Reuses an observer already in the map; otherwise the new one is stored so
                    // later calls find it through the containsKey check.
                    if (observer == null) {
                        observer = new MessageQueueObserver(mq, stageArray);
                        observers.put(mq, observer);
                    }

                    // A registration failure is only logged; setup continues, so the pool,
                    // trackers and scheduler are still prepared.
                    try {
                        HorizonMessageQueueLooper.setMainThreadObserver(
                                new OculusMessageObserverWrapper(observer));
                    } catch (Throwable t) {
                        StringUtils.reportTaggedError(
                                "Can't register looper listener for: ", processName, TAG);
                    }

                    observer.mainThread = Looper.getMainLooper().getThread();

                    // Pre-fill the record pool with 101 entries
                    MessageRecordPool pool = observer.recordPool;
                    int i = 100;
                    do {
                        pool.freeRecords.add(new MessageRecord(pool));
                    } while (--i >= 0);

                    // Listener stages here are the MessageTracker instances built above, and each
                    // one is primed before the first message is seen.
                    for (MessageListener l : observer.listeners) {
                        if (l instanceof ListenerStage) {
                            MessageTracker mt = (MessageTracker) l;
                            mt.tag = "acme";
                            SlowMessageCallback cb = mt.slowCallback;
                            // The initial zero-duration report is skipped while a debugger is
                            // attached.
                            if (cb != null && !Debug.isDebuggerConnected()) {
                                cb.report(0L, false);
                            }
                            // uptimeMillis does not advance during deep sleep, so later durations
                            // are measured against this clock.
                            mt.startTime = SystemClock.uptimeMillis();
                        }
                    }

                    DelayedCheckScheduler sched = observer.scheduler;
                    // Posts only the first check; any repeat is left to checkRunnable itself.
                    sched.handler.postDelayed(sched.checkRunnable, sched.delayMillis);

                    sb = ValueHelpers.newStringBuilder();
                    prefix = "Registered with Looper Listener for: ";
                }
            }
        }
        // Each non-returning path ends here, logging its chosen prefix followed by processName.
        sb.append(prefix);
        Log.i(TAG, StringUtil.buildMessage(processName, sb));
    }
}
