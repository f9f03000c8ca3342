/*
 * Collects smart compose settings into four static maps, built once during class initialization
 * from the SharedPreferences held by AppPreferencesHolder.instance. Each map pairs an integer
 * parameter id with either a stored preference value or a fixed value, passed as ActionItem
 * entries to ConfigMapFactory.create. Values are read only at initialization, so preference
 * changes made afterwards do not reach these maps.
 */
package app.assistant;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Smart compose settings read from the assistant preferences, keyed by parameter id.
 */
public final class SmartComposeDefaults {
    /**
     * Created before the static block runs. This is harmless only because the int constructor does
     * not touch the maps, which are still null at that point.
     */
    public static final SmartComposeDefaults instance = new SmartComposeDefaults(0);
    public static final Map resourceOverrides;
    public static final Map boolFlags;
    public static final Map longParams;
    public static final Map doubleParams;

    static {
        // AppPreferencesHolder.instance must already hold its preferences when this class is first
        // used. If that value were null, the reads below would throw and class initialization
        // would fail.
        SharedPreferences prefs = AppPreferencesHolder.instance.preferences;
        // Each resource read passes an empty string as its default, so a missing preference is
        // stored as that empty string rather than as null.
        resourceOverrides = ConfigMapFactory.create(
            ActionItem.of(Integer.valueOf(32), prefs.getString("smart_compose_vr_model_resource_override", "")),
            ActionItem.of(Integer.valueOf(35), prefs.getString("smart_compose_vr_vocab_resource_override", "")),
            ActionItem.of(Integer.valueOf(36), prefs.getString("smart_compose_vr_vocab_allowlist_resource_override", "")),
            ActionItem.of(Integer.valueOf(37), prefs.getString("smart_compose_vr_input_block_phrase_resource_override", "")),
            ActionItem.of(Integer.valueOf(38), prefs.getString("smart_compose_vr_suggestion_block_phrase_resource_override", "")),
            ActionItem.of(Integer.valueOf(136), prefs.getString("smart_compose_native_ranker_type", ""))
        );
        // Id 40 is always Boolean.TRUE with no preference behind it. Every other id reads its
        // preference with the default shown; for example id 124 stays true unless the stored
        // preference says otherwise.
        boolFlags = ConfigMapFactory.create(
            ActionItem.of(Integer.valueOf(40), Boolean.TRUE),
            readBooleanEntry(prefs, Integer.valueOf(124), "assistant_oc_nmlml_download_service_enabled", true),
            readBooleanEntry(prefs, Integer.valueOf(116), "smart_compose_complete_sentence", false),
            readBooleanEntry(prefs, Integer.valueOf(138), "skip_device_context_for_asr", false),
            readBooleanEntry(prefs, Integer.valueOf(152), "smart_compose_enable_odi", false),
            readBooleanEntry(prefs, Integer.valueOf(176), "increase_dgw_callback_thread_count", false),
            readBooleanEntry(prefs, Integer.valueOf(503), "voice_interaction_handler_enabled", false),
            readBooleanEntry(prefs, Integer.valueOf(502), "sg_server_dgw_enabled", false)
        );
        // Each long falls back to the literal given when its preference is absent; for example id
        // 110 becomes 10 with no stored beam size.
        longParams = ConfigMapFactory.create(
            ActionItem.of(Integer.valueOf(111), prefs.getLong("smart_compose_time_step", 5L)),
            ActionItem.of(Integer.valueOf(110), prefs.getLong("smart_compose_beam_size", 10L)),
            ActionItem.of(Integer.valueOf(113), prefs.getLong("smart_compose_pred_max_num", 20L)),
            ActionItem.of(Integer.valueOf(112), prefs.getLong("smart_compose_pred_min_char_len", 7L))
        );
        // These preferences are stored as floats and widened to double, so the values are not
        // exact decimals: 0.33f becomes about 0.33000001 as a double.
        doubleParams = ConfigMapFactory.create(
            ActionItem.of(Integer.valueOf(114), Double.valueOf(prefs.getFloat("smart_compose_pred_threshold", 0.33f))),
            ActionItem.of(Integer.valueOf(115), Double.valueOf(prefs.getFloat("smart_compose_ood_threshold", 0.005f))),
            ActionItem.of(Integer.valueOf(153), Double.valueOf(prefs.getFloat("smart_compose_odi_threshold", 0.9975031f)))
        );
    }

    public SmartComposeDefaults() {
    }

    // Builds an entry holding the stored boolean preference for the given key.
    public static ActionItem readBooleanEntry(SharedPreferences prefs, Object obj, String str, boolean z) {
        // SharedPreferences returns z when str is absent, and the result is boxed so the entry
        // fits the same map as the fixed id 40 entry.
        return new ActionItem(obj, Boolean.valueOf(prefs.getBoolean(str, z)));
    }

    /**
     * Does nothing and ignores its int parameter; it is used only to build instance.
     */
    public SmartComposeDefaults(int i) {
    }
}
