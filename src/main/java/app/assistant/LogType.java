package app.assistant;

/**
 * How a NativeInteractionListener feeds the latency logger: None logs nothing, CloseQplMarker logs
 * transcriptions and errors and ends the interaction's marker when it completes.
 */
public enum LogType {
    None,
    CloseQplMarker
}
