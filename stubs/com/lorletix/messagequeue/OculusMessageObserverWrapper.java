/* Stand-in for com.lorletix.messagequeue.OculusMessageObserverWrapper (the OS message-queue library): adapts an app's message observer to the OS looper hook. */
package com.lorletix.messagequeue;

/** Wraps the app's observer (any object) for {@code HorizonMessageQueueLooper.setMainThreadObserver}. */
public class OculusMessageObserverWrapper {
    public final Object observer;

    public OculusMessageObserverWrapper(Object observer) {
        this.observer = observer;
    }
}
