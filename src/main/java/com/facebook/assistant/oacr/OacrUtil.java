/*
 * Stateless static helpers for decoding Base64 text, turning a recorded byte count into
 * milliseconds, flattening a header map into an alternating key and value list, and reading the
 * elapsed-realtime clock.
 */
package com.facebook.assistant.oacr;

import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;

import android.os.SystemClock;
import android.util.Base64;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OacrUtil {
    /**
     * Built with the int constructor; every helper is static, so the instance carries no state.
     */
    public static final OacrUtil INSTANCE = new OacrUtil(0);

    public OacrUtil() {}

    public static final byte[] base64Decode(String input) {
        Preconditions2.requireParam(input, 0);
        // Flag 0 is Base64.DEFAULT and 8 is Base64.URL_SAFE, and the underscore is removed before
        // decoding. Malformed input makes Base64.decode throw IllegalArgumentException.
        int flags = 0;
        String newText = input;
        // A leading underscore marks URL-safe encoding.
        if(Preconditions2.hasPrefix("_", input) == true) {
            flags = 8;
            newText = Preconditions2.substringFrom(1, input);
        }

        byte[] bytes = Base64.decode(newText, flags);
        Preconditions2.checkNotNull(bytes);
        return bytes;
    }

    public static final long computeAudioDuration(int recordedSize, int samplingRate) {
        // Assumes 2 bytes per sample. For example, 32000 bytes at 16000 Hz give 1000 ms. The
        // product is computed in long. A
        // samplingRate of 0 throws ArithmeticException.
        return 1000L * recordedSize / 2 / samplingRate;
    }

    /**
     * A null map gives an empty list. Otherwise the list is sized for two slots per entry and
     * holds key, value, key, value in the map's iteration order, so a map with entries A=1 and B=2
     * can yield A, 1, B, 2.
     */
    public static final List getInitParamsCustomHeaders(Map customHeadersMap) {
        List headers;
        if(customHeadersMap == null) {
            headers = ObjectFactories.newArrayListSized(0);
        }
        else {
            headers = ObjectFactories.newArrayListSized(customHeadersMap.size() * 2);
            Iterator iterator = StringUtil.entryIterator(customHeadersMap);
            while(iterator.hasNext() == true) {
                Map.Entry entry = MiscUtils.nextEntry(iterator);
                Object entry_key = entry.getKey();
                Object customHeaderValue = entry.getValue();
                headers.add(entry_key);
                headers.add(customHeaderValue);
            }
        }

        return headers;
    }

    /**
     * Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so it
     * suits measuring intervals.
     */
    public static final long now() {
        return SystemClock.elapsedRealtime();
    }

    public OacrUtil(int unused) {}
}
