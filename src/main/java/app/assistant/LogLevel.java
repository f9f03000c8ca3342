/*
 * Maps integer codes to log levels and back; an unknown code resolves to FATAL.
 */
package app.assistant;

import java.util.Map;

public enum LogLevel {
    VERBOSE(0),
    INFO(1),
    WARNING(2),
    ERROR(3),
    FATAL(4);

    public static final Map VALUE_LEVEL_MAP = ObjectFactories.newHashMap();

    public final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LogLevel getLevelFromValue(int value) {
        LogLevel level = (LogLevel) MiscHelpers.getByIntKey(VALUE_LEVEL_MAP, value);
        return level == null ? FATAL : level;
    }

    static {
        // Runs after the constants and the map field are initialised, so the map exists when it is
        // filled.
        for (LogLevel level : values()) {
            MiscHelpers.putByIntKey(level, VALUE_LEVEL_MAP, level.value);
        }
    }
}
