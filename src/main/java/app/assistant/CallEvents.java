package app.assistant;

import java.io.IOException;

/** Hears how each call of a client goes: its start, and its end or failure. NONE hears nothing. */
public interface CallEvents {
    CallEvents NONE = new CallEvents() {
    };

    default void callStart(PendingCall call) {
    }

    default void callEnd(PendingCall call) {
    }

    default void callFailed(PendingCall call, IOException failure) {
    }
}
