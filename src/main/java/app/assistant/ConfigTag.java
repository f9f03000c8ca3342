package app.assistant;

/** Its simple name is the tag of LoggerFacade.logVerboseFormat. */
public final class ConfigTag {
    private ConfigTag() {
    }
}
