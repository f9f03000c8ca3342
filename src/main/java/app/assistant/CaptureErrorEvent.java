/*
 * Describes a failed call into the capture service as an analytics event. The Exception
 * constructor fills in the capture service name, the ASSISTANT capture type and the
 * stopCapturingWithEndPoint method name. TelemetryLogger.logEvent then calls getClient, which logs
 * the error through MetaCamLogger and builds the Client record.
 */
package app.assistant;

import android.os.SystemClock;

public final class CaptureErrorEvent implements DeprecatedClientApi, ClassProvider {
    public String captureType;
    public String serviceName;
    public Exception exception;
    public String methodName;

    public CaptureErrorEvent() {
    }

    public CaptureErrorEvent(Exception exception) {
        this.serviceName = "com.lorletix.metacam.capture.CaptureService";
        this.captureType = "ASSISTANT";
        this.methodName = "ICaptureServiceBinder.stopCapturingWithEndPoint()";
        this.exception = exception;
    }

    @Override
    public final Class getServiceClass() {
        return getClass();
    }

    public @Override final Client getClient() {
        String message = "error in " + this.methodName;
        Exception exception = this.exception;
        // Without an exception the message is only "error in" plus the method name; with one it
        // also carries the exception message and the full stack trace.
        if (exception != null) {
            message = message + ": " + exception.getMessage() + "\n detail info: " + android.util.Log.getStackTraceString(exception);
        }
        // The session id is always null here, so both the log line and the capture_session_id
        // field carry null.
        String captureSessionId = (String) null;
        String logMessage = "logged CaptureErrorAnalyticsEvent for session id: " +
                captureSessionId + " for " + message;
        Preconditions2.checkNotNullParam(logMessage, 1);
        MetaCamLogger.INSTANCE.logError(getServiceClass(), logMessage, new Object[0]);

        Client client = TraceEventFactory.create(captureSessionId, "vr_headset_metacam_capture_generic");
        Preconditions2.checkNotNullValue(client);
        client.addField("sub_event_name", "vr_headset_metacam_capture_capture_error");
        client.addField("capture_session_id", captureSessionId);
        client.addField("start_time", SystemClock.elapsedRealtime());
        client.addField("duration", SystemClock.elapsedRealtime());
        String packageName = this.serviceName;
        // A null service name or capture type becomes an empty string, so the event always has
        // both fields.
        if (packageName == null) packageName = "";
        client.addField("package_name", packageName);
        String captureType = this.captureType;
        if (captureType == null) captureType = "";
        client.addField("capture_type", captureType);
        client.addField("message", message);
        return client;
    }
}
