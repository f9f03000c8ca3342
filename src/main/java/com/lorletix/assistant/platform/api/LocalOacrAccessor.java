package com.lorletix.assistant.platform.api;

import app.assistant.OculusAssistantClient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives in-process code the legacy assistant service's SDK client, when the service is set to share
 * it (a local OACR client); null otherwise. counter counts the users of the shared client.
 */
public final class LocalOacrAccessor {
    public static volatile OculusAssistantClient client;
    public static final AtomicInteger counter = new AtomicInteger();

    private LocalOacrAccessor() {
    }
}
