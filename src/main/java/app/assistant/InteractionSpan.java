package app.assistant;

import X.DictationController;

/**
 * The dictation session of the SDK client: what a StartDictationMessage set up (its configuration,
 * the caller, the span type) and the state of the dictation it runs. sessionId is the requesting
 * app (the caller), joinId the speech domain (the configuration's scenario), name the interaction
 * id; isClosed is whether the non-speech timeout applies, retryCount the audio duration at the last
 * non-empty final result and errorCount the last interaction state reported.
 */
public final class InteractionSpan extends Node implements DictationController {

    public final AssistantPerfLogger config;
    public final AudioFileInfo attributes;
    public final OculusAssistantClient owner;
    public String sessionId;
    public String traceId;
    public String joinId;
    public String name;
    public int eventCount;
    public int errorCount;
    public int retryCount;
    public DictationConfiguration state;
    public boolean isClosed;
    public String targetPackage;
    public String spanType;
    public boolean spanCanStartNewDictation;

    /**
     * String fields start empty rather than null, counters at zero, state null and isClosed false.
     */
    public InteractionSpan(final OculusAssistantClient session, final AssistantPerfLogger config) {
        this.owner = session;
        this.config = config;
        this.sessionId = "";
        this.traceId = "";
        this.joinId = "";
        this.attributes = new AudioFileInfo();
        this.name = "";
    }

    /** The configuration of the dictation; null until a dictation was set up. */
    @Override
    public DictationConfiguration getDictationConfiguration() {
        return state;
    }

    /** Takes a dictation's configuration: its speech domain and whether its non-speech timeout applies. */
    @Override
    public void setDictationConfiguration(DictationConfiguration configuration) {
        this.state = configuration;
        this.joinId = configuration.scenario;
        this.isClosed = configuration.nonSpeechTimeoutEnabled;
    }

    @Override
    public String getCaller() {
        return sessionId;
    }

    @Override
    public void setCaller(String caller) {
        this.sessionId = caller;
    }

    @Override
    public String getTargetPackage() {
        return targetPackage;
    }

    @Override
    public void setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
    }

    @Override
    public String getSpanType() {
        return spanType;
    }

    @Override
    public void setSpanType(String spanType) {
        this.spanType = spanType;
    }

    @Override
    public boolean getSpanCanStartNewDictation() {
        return spanCanStartNewDictation;
    }

    @Override
    public void setSpanCanStartNewDictation(boolean spanCanStartNewDictation) {
        this.spanCanStartNewDictation = spanCanStartNewDictation;
    }
}
