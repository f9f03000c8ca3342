package app.assistant;

/** The protobuf syntax a message class was generated from. */
public enum SyntaxVersion {
    PROTO2,
    PROTO3,
    EDITIONS
}
