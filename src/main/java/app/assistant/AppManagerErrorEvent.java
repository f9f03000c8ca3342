/*
 * Message type for connection-error telemetry. The FIELD_NUMBER constants give the wire numbers,
 * the trailing-underscore fields hold the values, and bitField0_ records which fields are set. One
 * DEFAULT_INSTANCE is registered with ProtoMessage, and newBuilder asks it for a builder that
 * starts from that shared instance.
 */
package app.assistant;

public final class AppManagerErrorEvent extends ProtoMessage implements ProtoMessageView {
    public static final int APIIDENTIFIER_FIELD_NUMBER;
    public static final int APINAME_FIELD_NUMBER = 5;
    public static final int CONNECTEDCLIENTS_FIELD_NUMBER = 3;
    public static final int CURRENTCONNECTIONSTATE_FIELD_NUMBER = 9;
    public static final int CURRENTCONNETIONSTATE_FIELD_NUMBER = 2;
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int EXCEPTION_FIELD_NUMBER = 7;
    public static final int OCMSVERSION_FIELD_NUMBER = 8;
    public static final int OLDCONNECTIONSTATE_FIELD_NUMBER = 1;
    public static volatile ProtoParser PARSER;
    public static final int REQUESTID_FIELD_NUMBER = 6;
    public static final int TARGETPROCESS_FIELD_NUMBER = 11;
    public static final AppManagerErrorEvent DEFAULT_INSTANCE;
    public long apiName_;
    public int bitField0_;
    public long duration_;
    /**
     * String fields start empty, so an unset field reads as "" rather than null.
     */
    public String oldConnectionState_ = "";
    public String currentConnetionState_ = "";
    public String connectedClients_ = "";
    public String requestId_ = "";
    public String exception_ = "";
    public String ocmsVersion_ = "";
    public String currentConnectionState_ = "";
    public String apiIdentifier_ = "";
    /**
     * Field 11 appears only in the error event, not in the state event.
     */
    public String targetProcess_ = "";

    static {
        APIIDENTIFIER_FIELD_NUMBER = 10;
        AppManagerErrorEvent event = new AppManagerErrorEvent();
        DEFAULT_INSTANCE = event;
        ProtoMessage.registerDefault(event, AppManagerErrorEvent.class);
    }

    public static AppManagerErrorEventBuilder newBuilder() {
        return (AppManagerErrorEventBuilder) (ProtoBuilder) DEFAULT_INSTANCE.invokeMethod(ProtoMethod.CREATE_BUILDER);
    }
}
