package app.assistant;

/**
 * How a dictation runs, as a client app asked for it (the "configuration" Bundle of
 * StartDictationMessage) and as the service completes it for the caller: multi-phrase dictation
 * keeps listening after a final result; with the non-speech timeout on, a dictation stops after
 * that much silence.
 */
public final class DictationConfiguration {
    public boolean multiPhrase;
    public boolean nonSpeechTimeoutEnabled;
    public int nonSpeechTimeoutMs = 5000;
    public String scenario = "";
    public String serviceName = "";
    public String inputType = "TEXT_DEFAULT";
    public int interactionTimeoutSeconds = 60;
    public String callerPackage;
    public String targetPackage;
    public boolean isEnableEmoji;
    public boolean isEnableContinuation;
    public int maxCharacters;
}
