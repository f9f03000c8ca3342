package app.assistant;

/** Marker of a message or of its builder (the read side shared by both). */
public interface ProtoMessageView {
}
