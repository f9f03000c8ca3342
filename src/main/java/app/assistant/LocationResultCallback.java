/*
 * Turns one location outcome into a serialized DeviceContext and passes the bytes to the wrapped
 * callback. An error becomes a code in one field, and a fix becomes a Location message in another.
 * Each call starts from a fresh builder and, unless a check throws, calls the wrapped callback
 * exactly once.
 */
package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.messenger.assistant.thrift.DeviceContext;
import com.facebook.messenger.assistant.thrift.Location;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextCallback;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceLocationCallback;

public final class LocationResultCallback implements MetaAIVoiceLocationCallback {
    public final MetaAIVoiceDeviceContextCallback callback;

    public LocationResultCallback(MetaAIVoiceDeviceContextCallback metaAIVoiceDeviceContextCallback) {
        this.callback = metaAIVoiceDeviceContextCallback;
    }

    @Override // com.meta.air.integrations.metaaivoice.MetaAIVoiceLocationCallback
    public void onError(int i) {
        DeviceContextBuilder deviceContextBuilder = new DeviceContextBuilder();
        // The code is compared with the ordinal of MISSING_PERMISSION: that ordinal stores 2 in
        // field 66, and every other code stores 1.
        deviceContextBuilder.putField(66, i == LocationError.MISSING_PERMISSION.ordinal() ? 2 : 1);
        DeviceContext deviceContextBuild = deviceContextBuilder.build();
        Preconditions2.checkNotNull(deviceContextBuild);
        MetaAIVoiceDeviceContextCallback metaAIVoiceDeviceContextCallback = this.callback;
        byte[] bArrSerializeToBytes = HyperThriftSerializerCache.serializeToBytes(deviceContextBuild, "com.facebook.messenger.assistant.thrift.DeviceContext");
        Preconditions2.checkNotNull(bArrSerializeToBytes);
        metaAIVoiceDeviceContextCallback.onResult(bArrSerializeToBytes);
    }

    @Override // com.meta.air.integrations.metaaivoice.MetaAIVoiceLocationCallback
    public void onResult(double d, double d2, double d3) {
        DeviceContextBuilder deviceContextBuilder = new DeviceContextBuilder();
        Object[] locationFields = new Object[5];
        Object latitude = d;
        // Latitude goes in slot 0 and longitude in slot 1 of a five-slot Location array.
        locationFields[0] = latitude == null ? HyperThriftBase.EXPLICIT_NULL : latitude;
        Object longitude = d2;
        locationFields[1] = longitude == null ? HyperThriftBase.EXPLICIT_NULL : longitude;
        // The cast truncates accuracy toward zero, so 12.9 becomes 12 and 0.4 becomes 0.
        Object accuracy = (int) d3;
        // The accuracy is passed to storeAndBuild with the same array and index 4, and the
        // returned array becomes the Location's fields.
        Object[] objStoreAndBuild = ObjectFactories.storeAndBuild(accuracy == null ? HyperThriftBase.EXPLICIT_NULL : accuracy, locationFields, 4);
        HyperThriftBase location = new Location(0);
        location.setTypeAndFields("com.facebook.messenger.assistant.thrift.Location", objStoreAndBuild);
        // The Location is written straight into slot 13 of the builder's array before build runs.
        deviceContextBuilder.fieldValues[13] = location;
        DeviceContext deviceContextBuild = deviceContextBuilder.build();
        Preconditions2.checkNotNull(deviceContextBuild);
        MetaAIVoiceDeviceContextCallback metaAIVoiceDeviceContextCallback = this.callback;
        byte[] bArrSerializeToBytes = HyperThriftSerializerCache.serializeToBytes(deviceContextBuild, "com.facebook.messenger.assistant.thrift.DeviceContext");
        Preconditions2.checkNotNull(bArrSerializeToBytes);
        metaAIVoiceDeviceContextCallback.onResult(bArrSerializeToBytes);
    }
}
