/*
 * Renders the provider's device context as a two-key JSON object. It builds the context from
 * getDeviceContextBuilder, reads field 21 as "timezone" and field 32 as "deviceLocale", and maps
 * each through toJsonValue.
 */
package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;

import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

public class DeviceContextJson extends DeviceContextProvider {
    public DeviceContextJson() {}

    @Override
    public final String toString() {
        HyperThriftBase deviceContext = getDeviceContextBuilder().build();
        Preconditions2.checkNotNull(deviceContext);
        Map map = ObjectFactories.newLinkedHashMap();
        Object timezone = deviceContext.readField(21);
        Json format = Json.Default;
        map.put("timezone", DeviceContextProvider.toJsonValue(timezone));
        map.put("deviceLocale", DeviceContextProvider.toJsonValue(deviceContext.readField(32)));
        // The LinkedHashMap keeps insertion order, so timezone is always printed before
        // deviceLocale, and a missing field prints as null.
        return new JsonObject(map).toString();
    }

    /**
     * The int argument is ignored.
     */
    public DeviceContextJson(int i) {}
}
