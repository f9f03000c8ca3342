/* Stand-in for outside code (com.facebook.mobileconfig.factory.MobileConfigValueSource): the config framework's value sources; not available from a served package. */
package com.facebook.mobileconfig.factory;

/**
 * Where a config value came from. The ordinal is the number the config service sends in its
 * cursors (fromInt) and the device-config client switches on: the DEFAULT__* sources mean that no
 * real value was available and the type default was used.
 */
public enum MobileConfigValueSource {
    UNKNOWN,
    SERVER,
    SERVER__CACHED,
    /** The server evaluated the param to its schema default. */
    SERVER__SCHEMA_DEFAULT,
    DEFAULT__SERVICE_NOT_FOUND,
    DEFAULT__INVALID_CONFIG_PARAM_NAME,
    DEFAULT__NO_CACHED_VALUE,
    DEFAULT__TYPE_MISMATCH,
    DEFAULT__NOT_FETCHED,
    DEFAULT__CLIENT_DISABLED,
    OVERRIDE,
    DEFAULT__PARSE_ERROR,
    DEFAULT__TIMEOUT,
    /** An override that asks for the schema default. */
    OVERRIDE__SCHEMA_DEFAULT,
    DEFAULT__EMPTY_VALUE,
    DEFAULT__RESTRICTED;

    private static final MobileConfigValueSource[] VALUES = values();

    /** The source with that number; an unknown number gives UNKNOWN. */
    public static MobileConfigValueSource fromInt(int value) {
        return value >= 0 && value < VALUES.length ? VALUES[value] : UNKNOWN;
    }
}
