/*
 * Starts and binds the MetaCam service that matches a connection handler, and runs on the
 * handler's executor. The service class is chosen from the handler's subclass. The intent is
 * started as a foreground service, then bound with the handler's executor and connection, and each
 * outcome is reported as a ClientEvent through TelemetryLogger. When binding does not succeed,
 * whether by a false return or an exception before a successful bind, the connection is unbound at
 * the end.
 */
package app.assistant;

import android.content.Intent;

public final class BindServiceRunnable implements Runnable {
    public static final String __redex_internal_original_name = "MetaCamServiceConnectionHandlerBase$bindService$1";
    public final ConnectionHandler handler;

    public BindServiceRunnable(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Intent intent = ObjectFactories.newIntent();
        ConnectionHandler handler = this.handler;
        // Livestreaming and casting handlers get their own services; any other handler, such as
        // CaptureConnectionHandler, falls back to the capture service.
        String serviceName = handler instanceof LivestreamingConnectionHandler
                ? "com.lorletix.metacam.livestreaming.LivestreamingService" :
                handler instanceof CastingConnectionHandler
                        ? "com.lorletix.metacam.casting.CastingService"
                        : "com.lorletix.metacam.capture.CaptureService";

        CommonUtils.setComponentByName(intent, "com.lorletix.metacam", serviceName);

        TelemetryLogger logger = TelemetryLogger.factory.getLogger(handler.context);
        TelemetryLogger.logEvent(new ClientEvent(
                        "binding_service",
                        DeviceType2.Headset.toString(),
                        "Binding to " + serviceName + " service.",
                        null,
                        Preconditions2.singletonList("metacam_client"), System.nanoTime()),
                logger, false);

        boolean bindSuccess = false;
        String logTag;
        try {
            // The service is started before the bind; if this call throws, bindService is never
            // reached and control goes straight to the catch block.
            handler.context.startForegroundService(intent);
            // Flag 1 is BIND_AUTO_CREATE, and connection callbacks are delivered on the handler's
            // executor.
            bindSuccess = handler.context.bindService(intent, 1,
                    handler.executor, handler.connection);
            if (bindSuccess) {
                StringUtils.concatForLog("bindService() attempted for ",
                        serviceName, handler.getLogTag());
                // A successful bind returns here and skips the unbind at the end.
                return;
            }
            logTag = handler.getLogTag();
            LoggerFacade.logErrorMessage(logTag,
                    "bindService() fails for " + serviceName);
            TelemetryLogger logger2 = TelemetryLogger.factory.getLogger(handler.context);
            TelemetryLogger.logEvent(
                    new ClientEvent("bind_service_failed",
                            DeviceType2.Headset.toString(), null, null,
                            Preconditions2.singletonList("metacam_client"),
                            System.nanoTime()),
                    logger2, false);
        } catch (Exception e) {
            TelemetryLogger logger3 = TelemetryLogger.factory.getLogger(handler.context);
            TelemetryLogger.logEvent(new ClientEvent(
                            "bind_service_exception",
                            DeviceType2.Headset.toString(),
                            null,
                            "Binding to " + serviceName + " failed due to exception: "
                                    + e.getMessage(),
                            Preconditions2.singletonList("metacam_client"), System.nanoTime()),
                    logger3, false);

            logTag = handler.getLogTag();
            if (e instanceof SecurityException) {
                LoggerFacade.logErrorThrowable(logTag,
                        "Binding to " + serviceName + " failed due to security exception.", e);
            } else {
                LoggerFacade.logErrorThrowable(logTag,
                        "Binding to " + serviceName + " failed due to exception.", e);
            }
            // bindSuccess can only be true here if the log call after a successful bind threw, and
            // in that case the binding is kept.
            if (bindSuccess) {
                return;
            }
        }
        // Binding did not succeed, so release the connection
        try {
            // Reached after a false bindService result or an exception from either call; any
            // failure from unbindService itself, for example when nothing was registered, is only
            // logged as a warning.
            handler.context.unbindService(handler.connection);
        } catch (Exception e2) {
            LoggerFacade.logWarningThrowable(logTag, "unbind exception", e2);
        }
    }
}
