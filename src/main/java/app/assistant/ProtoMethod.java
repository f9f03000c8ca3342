package app.assistant;

/** The operations a message class answers through ProtoMessage.invokeMethod. */
public enum ProtoMethod {
    CREATE_BUILDER,
    GET_DEFAULT_INSTANCE,
    NEW_MUTABLE_INSTANCE
}
