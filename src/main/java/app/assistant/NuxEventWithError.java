/*
 * Builds a NUX event that may carry an error message. createEvent starts from NuxEventBuilder,
 * which sets the event name, the sub-event name and the session id, then adds the optional error
 * and always clears the automation-test flag.
 */
package app.assistant;

public final class NuxEventWithError implements NuxEventFactory {
  public final String subEventName;
  public final NuxSessionInfo sessionInfo;
  public final String errorMessage;

  public NuxEventWithError(NuxSessionInfo nuxSessionInfo, String subEventName, String errorMessage) {
    this.subEventName = subEventName;
    this.sessionInfo = nuxSessionInfo;
    this.errorMessage = errorMessage;
  }

  @Override
  public NuxEventBuilder createEvent() {
    String subEventName = this.subEventName;
    String nuxSessionId = sessionInfo.nuxSessionId;

    // NuxEventBuilder throws if the session's id is null, so no event is built for a session
    // without an id.
    NuxEventBuilder nuxEventBuilder = new NuxEventBuilder(subEventName, nuxSessionId);
    String errorMessage = this.errorMessage;
    // A null message leaves bit 0x40 unset. With a message the bits are 1|2|4|0x40|0x80 = 0xC7;
    // without one they are 0x87.
    if (errorMessage != null) {
      NuxEventProtoBuilder nuxEventProtoBuilder = nuxEventBuilder.builder;
      nuxEventProtoBuilder.prepareMutation();
      NuxEventProto nuxEventProto = (NuxEventProto) nuxEventProtoBuilder.message;
      nuxEventProto.bitField0_ |= 0x40;
      nuxEventProto.errorMessage_ = errorMessage;
    }

    NuxEventProtoBuilder nuxEventProtoBuilder2 = nuxEventBuilder.builder;
    nuxEventProtoBuilder2.prepareMutation();
    NuxEventProto nuxEventProto2 = (NuxEventProto) nuxEventProtoBuilder2.message;
    // The automation flag is written as false but still marked present through bit 0x80.
    nuxEventProto2.bitField0_ |= 0x80;
    nuxEventProto2.isAutomationTest_ = false;

    return nuxEventBuilder;
  }
}
