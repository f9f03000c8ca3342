package app.assistant;

/**
 * A param as the client holds it in memory. value is what reads return for the rest of this
 * session (payload describes it); info is the newest value known, which the storage cache keeps and
 * reads return after a restart. The two differ once a new value arrives for a param that was
 * already read in this session.
 */
public final class ConfigValue {
    public final String name;
    /** "boolean", "long", "double" or "string". */
    public final String type;
    public Object value;
    public ConfigParamInfo payload;
    public ConfigParamInfo info;
    public boolean overridden;
    /** Set by the first read through the client's API. */
    public boolean wasQueried;
    public int accessCount;

    public ConfigValue(String name, String type, ConfigParamInfo info, boolean overridden) {
        this.name = name;
        this.type = type;
        this.value = info.defaultValue;
        this.payload = info;
        this.info = info;
        this.overridden = overridden;
    }

    /** Takes a newly arrived value: at once if the param was not read yet, else after a restart. */
    public void update(ConfigParamInfo newInfo) {
        info = newInfo;
        if (!wasQueried) {
            value = newInfo.defaultValue;
            payload = newInfo;
        }
    }

    /** Marks one read through the client's API and returns the session value. */
    public Object query() {
        wasQueried = true;
        accessCount++;
        return value;
    }

    public String getTroubleshootInfo() {
        return "name: " + name + "\n"
                + "type: " + type + "\n"
                + "current value: " + payload + "\n"
                + "value after restart: " + info + "\n"
                + "overridden: " + overridden + "\n"
                + "queried: " + wasQueried + " (" + accessCount + " reads)\n";
    }
}
