package app.assistant;

import com.facebook.assistant.sdk.apis.action.AppRegistry;

/** Hands out the app registry of a client package (the assistant SDK client does). */
public interface AppRegistries {
    AppRegistry appRegistry(String appName);
}
