/*
 * Plain settings object for one typeahead provider. The constructor fixes the six identity values
 * and fills defaults for the rest. The setup task then overwrites most public fields from the
 * outer provider and shares the object through a ConfigHolder3. Fields the constructor leaves
 * unset keep Java defaults, null or zero.
 */
package app.assistant;

import java.util.Map;

public final class TypeaheadConfig {
    public final String modelName;
    public final String modelAssetName;
    public final String sessionId;
    public final String requestId;
    public String variant;
    /**
     * Bit mask read by setup: bit 2 turns on autocorrect, bit 4 the custom dictionary and bit 8
     * the emoji model.
     */
    public byte featureFlags;
    public String modelKey;
    public String assetKey;
    /**
     * The constructor sets this to -1.
     */
    public int maxLength;
    public final int version;
    public boolean createDiskMetadataLoader;
    public Map extras;
    public String requestPanel;

    /**
     * Null after construction; setup replaces it with ObjectFactories.integerOne().
     */
    public Integer modelRevision;
    public String emojiBlocklistPath;
    public Integer maxSuggestions;
    public String logSessionName;
    /**
     * The constructor sets this to 2.
     */
    public long cacheVersion;
    public boolean extraFeatureEnabled;
    public boolean enableVocab;
    public double penalty;
    public boolean enableLogger;
    public boolean auxFeatureEnabled;
    public boolean optionalFeatureEnabled;
    /**
     * The constructor sets this to 1.0, not 0.0.
     */
    public double weight;
    public double minScore;
    /** The id of the model the emoji load asks for. */
    public String modelId;
    /** The emoji model to load (name and version); no load starts while either is null. */
    public String emojiModelName;
    public Integer emojiModelVersion;
    /** The kind of model logged for a session: 0 the global model (a local request logs 1). */
    public int modelKind;

    /**
     * Defaults are assigned before the parameters. No parameter targets a defaulted field, so the
     * order has no effect. extras starts as an empty map, so callers can put into it without a
     * null check.
     */
    public TypeaheadConfig(
            final String modelName,
            final String modelAssetName,
            final String sessionId,
            final String requestId,
            final byte featureFlags,
            final int version) {
        this.extras = ObjectFactories.newHashMap();
        this.variant = null;
        this.modelRevision = null;
        this.weight = 1.0;
        this.maxLength = -1;
        this.createDiskMetadataLoader = false;
        this.logSessionName = "assistant_smart_keyboard_h2_2022";
        this.cacheVersion = 2L;
        this.extraFeatureEnabled = false;
        this.enableVocab = false;
        this.penalty = 0.0;
        this.enableLogger = false;
        this.auxFeatureEnabled = false;
        this.optionalFeatureEnabled = false;
        this.modelName = modelName;
        this.version = version;
        this.modelAssetName = modelAssetName;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.featureFlags = featureFlags;
    }
}
