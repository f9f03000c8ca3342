package app.assistant;

import android.content.Context;

import com.lorletix.assistant.config.AssistantDeviceSettings;
import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient;

/**
 * The first-run flow's GraphQL manager: keeps the user's choice of what is kept of their voice
 * interactions (as a TranscriptController) and runs the flow's queries (a supervised account's
 * guardian, the guardian's notification) with the account's token through its querier.
 */
public final class NuxGraphQLManager extends TranscriptController {
    /** The account's token. */
    public final UserMetaAIVoiceClient.TokenSource tokenSource;
    /** The SchemaGraphQLQuerier, made on first use. */
    public final ScopedProvider querierProvider;

    public NuxGraphQLManager(Context context) {
        super(AssistantDeviceSettings.INSTANCE);
        this.tokenSource = new UserMetaAIVoiceClient.TokenSource(LazyFactory2.create(context, ContextKeys.AUTH_TOKEN_PROVIDER));
        SchemaGraphQLQuerier[] querier = new SchemaGraphQLQuerier[1];
        this.querierProvider = new ScopedProvider(() -> {
            synchronized (querier) {
                if (querier[0] == null) {
                    querier[0] = new SchemaGraphQLQuerier(context);
                }
                return querier[0];
            }
        });
    }
}
