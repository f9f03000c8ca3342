package com.lorletix.deviceconfigclient.shared;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.io.Serializable;

/**
 * One param as the storage cache and the service push carry it: the value as text, with the
 * logging id, the server evaluation time and where the value came from. The type (boolean, long,
 * double, string) is known only for params the client itself wrote; a push carries none.
 */
public class StorageParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String mName;
    /** "boolean", "long", "double" or "string"; null when the sender did not say. */
    public final String mType;
    public final String mValue;
    public final String mLoggingId;
    public final boolean mIsOverridden;
    public final long mServerEvalTimestamp;
    public final MobileConfigValueSource mMobileConfigValueSource;
    public final ValuePropagationMechanism mValuePropagationMechanism;
    /** Params of configs named "..._sessionless" are logged without a session. */
    public final boolean mIsSessionless;

    public StorageParam(
            String name,
            String value,
            String loggingId,
            long serverEvalTimestamp,
            MobileConfigValueSource source,
            ValuePropagationMechanism mechanism) {
        this(name, null, value, loggingId, false, serverEvalTimestamp, source, mechanism);
    }

    public StorageParam(
            String name,
            String type,
            String value,
            String loggingId,
            boolean overridden,
            long serverEvalTimestamp,
            MobileConfigValueSource source,
            ValuePropagationMechanism mechanism) {
        mName = name;
        mType = type;
        mValue = value;
        mLoggingId = loggingId;
        mIsOverridden = overridden;
        mServerEvalTimestamp = serverEvalTimestamp;
        mMobileConfigValueSource = source;
        mValuePropagationMechanism = mechanism;
        int colon = name == null ? -1 : name.indexOf(':');
        mIsSessionless = colon > 0 && name.substring(0, colon).endsWith("_sessionless");
    }

    @Override
    public String toString() {
        return mName + "=" + mValue;
    }
}
