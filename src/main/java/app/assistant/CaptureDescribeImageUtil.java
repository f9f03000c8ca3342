/*
 * Builds a Base64-encoded UTF-8 JSON payload that carries a single RealityTunerValue field,
 * derived from the device's active world type. The world type comes from the WorldManager system
 * service. A missing service, an unknown type or any exception falls back to 0, so a payload is
 * still produced. A shared instance is exposed, and no state is kept between calls.
 */
package app.assistant;

import android.util.Base64;

import horizonos.app.world.WorldManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptureDescribeImageUtil {
    public static final CaptureDescribeImageUtil instance = new CaptureDescribeImageUtil();

    public CaptureDescribeImageUtil() {
    }

    public final byte[] buildEncodedPayload() {
        int realityTunerValue;
        try {
            WorldManager worldManager = (WorldManager) AppContext.getContext().getSystemService(WorldManager.class);
            if (worldManager == null) {
                Logger2.logErrorMessage("AssistantCaptureDescribeImageUtil", "WorldManager is null,  defaulting to 0");
                realityTunerValue = 0;
            } else {
                int worldType = worldManager.getActiveWorldType();
                // World type 0 maps to 0 and type 1 maps to 100. For example, type 2 logs a
                // warning and yields 0.
                switch (worldType) {
                    case 0:
                        realityTunerValue = 0;
                        break;
                    case 1:
                        realityTunerValue = 100;
                        break;
                    default:
                        Logger2.logWarnMessage("AssistantCaptureDescribeImageUtil", StringUtils.concatWithInt("Unknown world type: ", ", defaulting to 0", worldType));
                        realityTunerValue = 0;
                        break;
                }
                Logger2.logDebugMessage("AssistantCaptureDescribeImageUtil", StringUtils.concatWithTwoInts("WorldManager activeWorldType: ", ", realityTunerValue: ", worldType, realityTunerValue));
            }
        } catch (Exception e) {
            // Any exception from the context, the service lookup or getActiveWorldType is caught
            // here, so the value defaults to 0 instead of aborting the payload.
            Logger2.logErrorThrowable("AssistantCaptureDescribeImageUtil", "Error getting WorldManager world type, defaulting to 0", e);
            realityTunerValue = 0;
        }
        JSONObject custom = ObjectFactories.newJsonObject();
        // If put throws, the object stays empty and the payload encodes {}.
        try {
            custom.put("RealityTunerValue", realityTunerValue);
            Logger2.logDebugFormat1(custom.toString(), "AssistantCaptureDescribeImageUtil", "update custom input with (%s)");
        } catch (JSONException e) {
        }
        String customJson = custom.toString();
        Preconditions2.checkNotNull(customJson);
        byte[] encodedMessage = Preconditions2.toUtf8Bytes(customJson);
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. For example, the 23 bytes of
        // {"RealityTunerValue":0} encode to 32 characters.
        byte[] encoded = Base64.encode(encodedMessage, 2);
        Preconditions2.checkNotNull(encoded);
        return encoded;
    }
}
