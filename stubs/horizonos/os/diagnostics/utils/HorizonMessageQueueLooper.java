/* Stand-in for horizonos.os.diagnostics.utils.HorizonMessageQueueLooper (the headset OS's looper hook): keeps the main thread's observer it is given. */
package horizonos.os.diagnostics.utils;

import com.lorletix.messagequeue.OculusMessageObserverWrapper;

/** The OS hook that lets one observer hear the main looper's messages. */
public final class HorizonMessageQueueLooper {
    private static volatile OculusMessageObserverWrapper mainThreadObserver;

    private HorizonMessageQueueLooper() {
    }

    public static void setMainThreadObserver(OculusMessageObserverWrapper observer) {
        mainThreadObserver = observer;
    }

    /** The observer last set, or null. */
    public static OculusMessageObserverWrapper getMainThreadObserver() {
        return mainThreadObserver;
    }
}
