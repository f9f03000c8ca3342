package app.assistant;

/** Logs each MobileConfig read: the method, the parameter, the value's source and whether the service answered. */
public final class ConfigAccessLogger {
    private ConfigAccessLogger() {
    }

    public static void logAccess(String method, String key, String source, boolean fromService) {
        LoggerFacade.logDebugMessage("MobileConfigBaseClient", method + " [" + key + "] source: " + source + (fromService ? " (service)" : " (local)"));
    }
}
