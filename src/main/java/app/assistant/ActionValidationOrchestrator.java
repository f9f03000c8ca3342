package app.assistant;

import android.content.Context;

import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks that a settings action did what it said (the "mint" validation): before the action it
 * stores the setting's state and the state expected after it, and afterwards compares. It works
 * once initialized with the registry's action schemas.
 */
public final class ActionValidationOrchestrator {
    public volatile boolean initialized;
    public SettingsRegistry registry;

    /**
     * Indexes the schemas: values maps each action name (its schemaId) to its schema, cache maps the
     * fbid that payloads name (the schema's category) to the action name. Settings are read through
     * the device settings client.
     */
    public void initialize(Context context, List actions) {
        SettingsRegistry settingsRegistry = new SettingsRegistry();
        settingsRegistry.settingsStore = ActionContextBuilder.getDefault();
        Map values = new LinkedHashMap();
        for (Object action : actions) {
            ActionSchemaParcelable schema = (ActionSchemaParcelable) action;
            values.put(schema.schemaId, schema);
            if (schema.category != null) {
                settingsRegistry.cache.put(schema.category, schema.schemaId);
            }
        }
        settingsRegistry.values = values;
        this.registry = settingsRegistry;
        this.initialized = true;
    }
}
