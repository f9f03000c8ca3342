/*
 * Message holding one analytics event's fields, with field-number constants and a bit set that
 * records which fields were written; new builders start from the shared default instance.
 */
package app.assistant;

public final class MetaAiEvent extends ProtoMessage implements ProtoMessageView {
    public static final int ACKID_FIELD_NUMBER;
    public static final int ACTIONID_FIELD_NUMBER = 8;
    public static final int ACTIONTYPE_FIELD_NUMBER = 9;
    public static final int ACTIVATIONSOURCE_FIELD_NUMBER = 14;
    public static final int CLIENTEVENTTIMEMS_FIELD_NUMBER = 12;
    public static final MetaAiEvent DEFAULT_INSTANCE;
    public static final int ERRORMESSAGE_FIELD_NUMBER = 11;
    public static final int ERRORTYPE_FIELD_NUMBER = 10;
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    public static final int INTERACTIONID_FIELD_NUMBER = 3;
    public static final int INVOCATIONTYPE_FIELD_NUMBER = 6;
    public static final int ISAUTOMATIONTEST_FIELD_NUMBER = 13;
    public static volatile ProtoParser PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 5;
    public static final int SESSIONID_FIELD_NUMBER = 2;
    public static final int SOURCE_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 7;
    public static final int STREAMID_FIELD_NUMBER = 15;
    /**
     * Presence bits: every setter shown sets 1 << (field number - 1); for example, payload (5)
     * sets 0x10 and streamId (15) sets 0x4000.
     */
    public int bitField0_;
    public long clientEventTimeMs_;
    public boolean isAutomationTest_;
    /**
     * Strings default to empty, so an unset field reads as "" and only bitField0_ tells it apart
     * from a field written with "".
     */
    public String eventName_ = "";
    public String sessionId_ = "";
    public String interactionId_ = "";
    public String source_ = "";
    public String payload_ = "";
    public String invocationType_ = "";
    public String status_ = "";
    public String actionId_ = "";
    public String actionType_ = "";
    public String errorType_ = "";
    public String errorMessage_ = "";
    public String activationSource_ = "";
    public String streamId_ = "";
    public String ackId_ = "";

    static {
        // Because it is assigned here and not in its declaration, ACKID_FIELD_NUMBER is not a
        // compile-time constant, so reading it initialises this class.
        ACKID_FIELD_NUMBER = 16;
        MetaAiEvent defaultInstance = new MetaAiEvent();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(defaultInstance, MetaAiEvent.class);
    }

    /**
     * Asks the default instance for a new builder and casts it to MetaAiEventMessageBuilder.
     */
    public static MetaAiEventMessageBuilder newBuilder() {
        return (MetaAiEventMessageBuilder) DEFAULT_INSTANCE.invokeMethod(ProtoMethod.CREATE_BUILDER);
    }
}
