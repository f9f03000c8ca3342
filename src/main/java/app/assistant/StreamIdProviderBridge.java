/*
 * Its private initHybrid returns RSStreamIdProvider.initHybrid's HybridData; the class has no
 * state, and its constructors are empty.
 */
package app.assistant;

import com.facebook.jni.HybridData;
import com.facebook.realtime.common.streamid.RSStreamIdProvider;

public final class StreamIdProviderBridge {
    public StreamIdProviderBridge() {}

    private final HybridData initHybrid() {
        return RSStreamIdProvider.initHybrid();
    }

    public StreamIdProviderBridge(int i) {}
}
