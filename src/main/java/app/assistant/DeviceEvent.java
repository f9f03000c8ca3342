package app.assistant;

/** Device events after which a destroyed request stream is made again: the network came back, the screen went on. */
public enum DeviceEvent {
    NETWORK_AVAILABLE,
    SCREEN_ON
}
