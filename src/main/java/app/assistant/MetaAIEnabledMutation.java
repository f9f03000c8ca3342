package app.assistant;

/** The GraphQL mutation "MvanMetaAIEnabledNotificationMutation": tells the server the assistant was enabled. */
public final class MetaAIEnabledMutation {
    public static final String NAME = "MvanMetaAIEnabledNotificationMutation";

    private MetaAIEnabledMutation() {
    }
}
