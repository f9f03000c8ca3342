package app.assistant;

import com.facebook.assistant.oacr.ComponentsSet;
import com.facebook.assistant.oacr.config.OacrTrimSpec;

/**
 * A trim of the OACR runtime: the set of native components one client needs, described by its
 * spec and loaded into a components set.
 */
public abstract class BaseTrim {
    public abstract OacrTrimSpec getSpec();

    public abstract void load(ComponentsSet components, TrimLoadCallback callback);
}
