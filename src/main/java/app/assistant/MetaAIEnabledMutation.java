package app.assistant;

/** The GraphQL mutation "MvanMetaAIEnabledNotificationMutation": tells the server Meta AI was enabled. */
public final class MetaAIEnabledMutation {
    public static final String NAME = "MvanMetaAIEnabledNotificationMutation";

    private MetaAIEnabledMutation() {
    }
}
