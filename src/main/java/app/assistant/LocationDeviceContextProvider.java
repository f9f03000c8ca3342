/*
 * Answers a device-context request by asking the location provider for a location and passing it a
 * LocationResultCallback that wraps the caller's callback. getDeviceContext yields nothing itself;
 * the caller gets serialized bytes only when the location provider reports a result or an error.
 */
package app.assistant;

import com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextCallback;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextProvider;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceLocationProvider;

public final class LocationDeviceContextProvider implements MetaAIVoiceDeviceContextProvider {
    public final MetaAIVoiceLocationProvider locationProvider;

    public LocationDeviceContextProvider(MetaAIVoiceLocationProvider metaAIVoiceLocationProvider) {
        this.locationProvider = metaAIVoiceLocationProvider;
    }

    @Override // com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextProvider
    public void getDeviceContext(MetaAIVoiceDeviceContextCallback metaAIVoiceDeviceContextCallback) {
        Preconditions2.checkParameterNotNull(metaAIVoiceDeviceContextCallback, 0);
        this.locationProvider.getLocation(new LocationResultCallback(metaAIVoiceDeviceContextCallback));
    }
}
