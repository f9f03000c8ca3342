package app.assistant;

import com.facebook.assistant.oacr.utils.OacrPromise;

/** Gets the outcome of stopping a dictation's interaction; it is only logged. */
public final class StopInteractionCallback implements OacrPromise {
    @Override
    public void onComplete(Object result) {
        Logger2.logDebugMessage("OculusAssistantSDKClient", "Interaction stopped: " + result);
    }
}
