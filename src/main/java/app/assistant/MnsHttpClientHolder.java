/*
 * Both constructors do nothing; the private initHybrid forwards the given MnsHttpClientOptions to
 * MnsHttpClientProviderHolder.initHybrid and returns the HybridData it produces.
 */
package app.assistant;

import com.facebook.jni.HybridData;
import com.lorletix.realtimeinfra.mns.MnsHttpClientOptions;
import com.lorletix.realtimeinfra.mns.MnsHttpClientProviderHolder;

public final class MnsHttpClientHolder {
    public MnsHttpClientHolder() {
    }

    private final HybridData initHybrid(MnsHttpClientOptions options) {
        return MnsHttpClientProviderHolder.initHybrid(options);
    }

    public MnsHttpClientHolder(int marker) {
    }
}
