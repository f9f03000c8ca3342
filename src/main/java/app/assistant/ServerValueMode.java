package app.assistant;

/** Which server values a policy read (MDCGetPolicy) accepts. */
public enum ServerValueMode {
    /** Any value the config service holds from the server, fresh or cached. */
    ANY_SERVER_VALUE_OK
}
