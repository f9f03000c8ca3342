package app.assistant;

import android.util.Pair;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.Objects;

/**
 * Writes new values of one param type into a store of the client's params. A param already read in
 * this session keeps its session value until a restart (ConfigValue.update).
 */
public final class ParamWriter {
    /** "boolean", "long", "double" or "string". */
    public final String type;

    public ParamWriter(String type) {
        this.type = type;
    }

    /**
     * Writes value of param key (logging id name, server time generation) into store. Returns
     * (storage cache write pending, restart needed): pending when the newest value changed, restart
     * when the param was read in this session and so keeps its old value until then.
     */
    public Pair<Boolean, Boolean> write(MobileConfigValueSource source, LockedTable store,
            ValuePropagationMechanism mechanism, Object value, String key, String name, long generation) {
        ConfigParamInfo info = new ConfigParamInfo(value, name, generation, source, mechanism);
        synchronized (store.lock) {
            ConfigValue held = (ConfigValue) store.table.get(key);
            if (held == null) {
                store.table.put(key, new ConfigValue(key, type, info, false));
                return Pair.create(Boolean.TRUE, Boolean.FALSE);
            }
            if (Objects.equals(held.info.defaultValue, value)) {
                return Pair.create(Boolean.FALSE, Boolean.FALSE);
            }
            held.update(info);
            return Pair.create(Boolean.TRUE, Boolean.valueOf(held.wasQueried));
        }
    }
}
