package app.assistant;

import com.facebook.messenger.assistant.thrift.ServiceId;

/** Keys a pending RPC call by the service it went to and its call id. */
public final class CallKey {
    public final ServiceId serviceId;
    public final long callId;

    public CallKey(ServiceId serviceId, long callId) {
        Preconditions2.checkNotNullParameter(serviceId, 0);
        this.serviceId = serviceId;
        this.callId = callId;
    }

    public static CallKey of(ServiceId serviceId, long callId) {
        return new CallKey(serviceId, callId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallKey)) {
            return false;
        }
        CallKey key = (CallKey) other;
        return callId == key.callId && serviceId.equals(key.serviceId);
    }

    @Override
    public int hashCode() {
        return serviceId.hashCode() * 31 + Long.hashCode(callId);
    }

    @Override
    public String toString() {
        return "CallKey(serviceId=" + serviceId + ", callId=" + callId + ")";
    }
}
