package app.assistant;

/** Where a device-config subscription is (the ordinals are what SubscribeListener switches on). */
public enum SubscribeStatus {
    NOT_SUBSCRIBED,
    SUBSCRIBING,
    SUCCEEDED
}
