package app.assistant;

import java.io.IOException;

import org.json.JSONObject;

/**
 * HTTP callbacks of the assistant client, by kind. Kind 1 is the answer of the device privacy
 * registration query: the device_privacy_identifier it returns is stored in the device settings
 * (where the next client setup reads it), then the holder's runnable runs. A failed or empty answer
 * stores nothing.
 */
public final class ResultRunnable implements HttpCallback {
    public final RunnableHolder holder;
    public final int kind;

    public ResultRunnable(RunnableHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFailure(PendingCall pendingCall, IOException iOException) {
        LoggerFacade.logErrorThrowable("DevicePrivacyRegistration", "Device registration query failed", iOException);
    }

    @Override
    public void onResponse(PendingCall pendingCall, Response response) {
        if (kind != 1) {
            throw new IllegalStateException("ResultRunnable kind " + kind);
        }
        try {
            String body = response.body.string();
            if (!response.isSuccessful()) {
                LoggerFacade.logErrorMessage("DevicePrivacyRegistration", "Device registration query failed: HTTP " + response.code);
                return;
            }
            JSONObject registration = new JSONObject(body).optJSONObject("data");
            registration = registration != null ? registration.optJSONObject("assistant_privacy_device_registration") : null;
            String identifier = registration != null ? registration.optString("device_privacy_identifier", "") : "";
            if (!identifier.isEmpty()) {
                ExperimentStore.storeFor(AppContext.current()).putString("device_privacy_identifier", identifier);
            }
            holder.runnable.run();
        } catch (Exception e) {
            LoggerFacade.logErrorThrowable("DevicePrivacyRegistration", "Bad device registration answer", e);
        }
    }
}
