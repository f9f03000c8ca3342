/*
 * Builds a NUX event that may carry an interaction id and a payload. createEvent starts from
 * NuxEventBuilder's base fields, adds each optional string only when it is non-null, and always
 * marks the automation-test flag as false.
 */
package app.assistant;

public final class NuxEventWithPayload implements NuxEventFactory {
  public final String subEventName;
  public final NuxSessionInfo sessionInfo;
  public final String interactionId;
  public final String payload;

  public NuxEventWithPayload(NuxSessionInfo nuxSessionInfo, String subEventName, String interactionId, String payload) {
    this.subEventName = subEventName;
    this.sessionInfo = nuxSessionInfo;
    this.interactionId = interactionId;
    this.payload = payload;
  }

  @Override
  public NuxEventBuilder createEvent() {
    String subEventName = this.subEventName;
    String nuxSessionId = sessionInfo.nuxSessionId;

    // NuxEventBuilder rejects a null session id with an exception, so both optional fields are
    // skipped in that case.
    NuxEventBuilder nuxEventBuilder = new NuxEventBuilder(subEventName, nuxSessionId);
    String interactionId = this.interactionId;
    // Each optional field sets its own bit. With both present the mask is 1|2|4|8|0x10|0x80 =
    // 0x9F; with neither it is 0x87.
    if (interactionId != null) {
      NuxEventProtoBuilder nuxEventProtoBuilder = nuxEventBuilder.builder;
      nuxEventProtoBuilder.prepareMutation();
      NuxEventProto nuxEventProto = (NuxEventProto) nuxEventProtoBuilder.message;
      nuxEventProto.bitField0_ |= 8;
      nuxEventProto.interactionId_ = interactionId;
    }

    String payload = this.payload;
    if (payload != null) {
      NuxEventProtoBuilder nuxEventProtoBuilder2 = nuxEventBuilder.builder;
      nuxEventProtoBuilder2.prepareMutation();
      NuxEventProto nuxEventProto2 = (NuxEventProto) nuxEventProtoBuilder2.message;
      nuxEventProto2.bitField0_ |= 0x10;
      nuxEventProto2.payload_ = payload;
    }

    NuxEventProtoBuilder nuxEventProtoBuilder3 = nuxEventBuilder.builder;
    nuxEventProtoBuilder3.prepareMutation();
    NuxEventProto nuxEventProto3 = (NuxEventProto) nuxEventProtoBuilder3.message;
    // isAutomationTest is always written as false, and bit 0x80 marks it present even though false
    // is also the default.
    nuxEventProto3.bitField0_ |= 0x80;
    nuxEventProto3.isAutomationTest_ = false;

    return nuxEventBuilder;
  }
}
