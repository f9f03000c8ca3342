package app.assistant;

/** Makes messages of one class; the message classes keep theirs in PARSER. */
public interface ProtoParser {
    ProtoMessage newInstance();
}
