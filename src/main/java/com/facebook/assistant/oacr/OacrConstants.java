package com.facebook.assistant.oacr;

/** Fixed values the OACR client reports about this device. */
public final class OacrConstants {
    /** The device type sent as the client's release channel override. */
    public static final String DEVICE_TYPE = "OCULUS";

    private OacrConstants() {
    }
}
