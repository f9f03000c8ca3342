/*
 * Protobuf-style message for a NUX event with eight fields: seven strings and a boolean. Presence
 * is tracked in bitField0_. A shared default instance is registered in the static block, and
 * newBuilder creates builders from it.
 */
package app.assistant;

public final class NuxEventProto extends ProtoMessage implements ProtoMessageView {
  public static final int ERRORMESSAGE_FIELD_NUMBER;
  public static final int ERRORTYPE_FIELD_NUMBER = 6;
  public static final int EVENTNAME_FIELD_NUMBER = 1;
  public static final int INTERACTIONID_FIELD_NUMBER = 4;
  public static final int ISAUTOMATIONTEST_FIELD_NUMBER = 8;
  public static final int NUXSESSIONID_FIELD_NUMBER = 3;
  public static volatile ProtoParser PARSER;
  public static final int PAYLOAD_FIELD_NUMBER = 5;
  public static final int SUBEVENTNAME_FIELD_NUMBER = 2;
  public static final NuxEventProto DEFAULT_INSTANCE;
  /**
   * Each field's presence bit is 1 shifted left by field number minus one; errorMessage, field 7,
   * uses 0x40, and isAutomationTest, field 8, uses 0x80.
   */
  public int bitField0_;
  public boolean isAutomationTest_;
  /**
   * Strings default to empty rather than null, so an unset field reads as "".
   */
  public String eventName_ = "";
  public String subEventName_ = "";
  public String nuxSessionId_ = "";
  public String interactionId_ = "";
  public String payload_ = "";
  public String errorType_ = "";
  public String errorMessage_ = "";

  static {
    ERRORMESSAGE_FIELD_NUMBER = 7;
    DEFAULT_INSTANCE = new NuxEventProto();
    ProtoMessage.registerDefault(DEFAULT_INSTANCE, NuxEventProto.class);
  }

  public static NuxEventProtoBuilder newBuilder() {
    // The builder is obtained by asking the default instance for CREATE_BUILDER, so it starts out
    // as a copy of the defaults.
    return (NuxEventProtoBuilder) (ProtoBuilder) DEFAULT_INSTANCE.invokeMethod(ProtoMethod.CREATE_BUILDER);
  }
}
