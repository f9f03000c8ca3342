package app;

/**
 * The metadata that travels with a message over an AIR connection (AirConnection.send,
 * AirConnectionListener.onData); the native transport fills and reads it.
 */
public final class AirMessageMetadata {
}
