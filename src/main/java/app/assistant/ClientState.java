package app.assistant;

/**
 * What one assistant client runs with: the OACR trim, the runtime mode, the user's language (such as
 * "en_US"), the release channel, the private files folder (ending in a separator), the device
 * privacy identifier ("" when none) and the client id.
 */
public final class ClientState {
    public final BaseTrim trim;
    public final NativeMode mode;
    public final String language;
    public final String releaseChannel;
    public final String filesPath;
    public final String devicePrivacyIdentifier;
    public final String clientId;

    public ClientState(BaseTrim trim, NativeMode mode, String language, String releaseChannel, String filesPath, String devicePrivacyIdentifier, String clientId) {
        this.trim = trim;
        this.mode = mode;
        this.language = language;
        this.releaseChannel = releaseChannel;
        this.filesPath = filesPath;
        this.devicePrivacyIdentifier = devicePrivacyIdentifier;
        this.clientId = clientId;
    }
}
