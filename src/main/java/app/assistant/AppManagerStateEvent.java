/*
 * Message type for connection-state telemetry, matching the error event except for its
 * target-process field. The constants give wire field numbers, value fields default to empty or
 * zero, and bitField0_ marks which fields were set. The one DEFAULT_INSTANCE is registered at
 * class load and is the source of every builder from newBuilder.
 */
package app.assistant;

public final class AppManagerStateEvent extends ProtoMessage implements ProtoMessageView {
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
    public static final AppManagerStateEvent DEFAULT_INSTANCE;
    public long apiName_;
    public int bitField0_;
    public long duration_;
    public String oldConnectionState_ = "";
    public String currentConnetionState_ = "";
    public String connectedClients_ = "";
    public String requestId_ = "";
    public String exception_ = "";
    public String ocmsVersion_ = "";
    public String currentConnectionState_ = "";
    public String apiIdentifier_ = "";

    static {
        // Field 10, whose presence bit 0x200 is set by setApiIdentifier.
        APIIDENTIFIER_FIELD_NUMBER = 10;
        AppManagerStateEvent event = new AppManagerStateEvent();
        DEFAULT_INSTANCE = event;
        ProtoMessage.registerDefault(event, AppManagerStateEvent.class);
    }

    public static AppManagerStateEventBuilder newBuilder() {
        return (AppManagerStateEventBuilder) (ProtoBuilder) DEFAULT_INSTANCE.invokeMethod(ProtoMethod.CREATE_BUILDER);
    }
}
