/*
 * Creates and caches the builder for the device context. buildDeviceContext makes a fresh builder
 * holding the default time zone ID at field 21 and "en_US" at field 32. It records the interaction
 * id and stores the builder in cachedDeviceContextBuilder. getDeviceContextBuilder decides whether
 * to return that cache or rebuild, and subclasses supply toString to render the context.
 */
package app.assistant;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.debug.tracer.Tracer;

import java.util.TimeZone;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class DeviceContextProvider {
    /**
     * Set only by buildDeviceContext; null until that has run once.
     */
    public DeviceContextBuilder cachedDeviceContextBuilder;
    /**
     * Interaction id of the cached builder, starting empty.
     */
    public String interactionId = "";

    /**
     * Null becomes JsonNull, and any other value becomes a JSON string of its text.
     */
    public static JsonPrimitive toJsonValue(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }

    /**
     * Synchronized so that a rebuild and the cache update it makes are not interleaved between
     * callers.
     */
    public final synchronized DeviceContextBuilder getDeviceContextBuilder() {
        DeviceContextBuilder deviceContextBuilder;
        Tracer.beginSection("getDeviceContextBuilder");
        try {
            LoggerFacade.logDebugMessage("OculusDeviceContextBuilderProvider", StringFormatUtil.formatStrLocaleSafe("Cached Interaction ID: %s, current Interaction ID: %s", this.interactionId, ""));
            // The cached builder is reused only for a non-empty interaction id that matches the cached one
            if ("".length() == 0 || !Preconditions2.areEqual(this.interactionId, "")) {
                deviceContextBuilder = buildDeviceContext("");
            } else {
                LoggerFacade.logDebugMessage("OculusDeviceContextBuilderProvider", "Returning cached device context.");
                deviceContextBuilder = this.cachedDeviceContextBuilder;
                if (deviceContextBuilder == null) {
                    Preconditions2.throwUninitialized("cachedDeviceContextBuilder");
                    throw Errors.createAndThrow();
                }
            }
        } finally {
            // Closes the trace section in finally, so it is ended even when building throws.
            Tracer.endSection();
        }
        return deviceContextBuilder;
    }

    /**
     * Overwrites both interactionId and the cached builder on each call, so the latest build
     * always wins; for example, with a default zone of "UTC", field 21 holds "UTC".
     */
    public DeviceContextBuilder buildDeviceContext(String interactionId) {
        Preconditions2.checkNotNullParameter(interactionId, 0);
        LoggerFacade.logDebugMessage("OculusSimpleDeviceContextBuilderProvider", "Building device context.");
        this.interactionId = interactionId;
        DeviceContextBuilder deviceContextBuilder = new DeviceContextBuilder();
        deviceContextBuilder.putField(21, TimeZone.getDefault().getID());
        deviceContextBuilder.fields[32] = "en_US";
        this.cachedDeviceContextBuilder = deviceContextBuilder;
        return deviceContextBuilder;
    }

    @Override
    public abstract String toString();
}
