package com.lorletix.assistant.metaai.audio;

import android.content.Context;

import app.assistant.ContextKeys;
import app.assistant.LazyFactory2;

import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient;

/**
 * Text to speech from the assistant's server: requests are made with the signed-in user's token,
 * which it reads through its token source (the device's auth token provider).
 */
public final class ServerTtsManager {
    public final Context context;
    public final UserMetaAIVoiceClient.TokenSource tokenSource;

    public ServerTtsManager(Context context) {
        this.context = context;
        this.tokenSource = new UserMetaAIVoiceClient.TokenSource(LazyFactory2.create(context, ContextKeys.AUTH_TOKEN_PROVIDER));
    }
}
