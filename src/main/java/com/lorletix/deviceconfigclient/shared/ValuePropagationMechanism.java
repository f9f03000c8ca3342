package com.lorletix.deviceconfigclient.shared;

/** How a param value reached the client. */
public enum ValuePropagationMechanism {
    /** Pulled by the client from the config service. */
    FETCH,
    /** Pushed by the device-config service (DC_SET_CLIENT_VALUES). */
    SERVICE_PUSH,
    /** Pushed by the service as an emergency push. */
    EMERGENCY_PUSH
}
