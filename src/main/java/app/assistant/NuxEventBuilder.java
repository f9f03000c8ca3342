package app.assistant;

import android.util.Log;

public final class NuxEventBuilder {
  public NuxEventProtoBuilder builder;

  /**
   * A null session id is rejected before any field is written, but subEventName is not checked.
   * The event name is fixed. Every write is preceded by prepareMutation and sets its presence bit:
   * 1, 2 and 4.
   */
  public NuxEventBuilder(String subEventName, String nuxSessionId) {
    if (nuxSessionId == null) {
      Log.e(
          "MetaAiAssistantNuxEventBuilder",
          "Null argument detected: nuxSessionId, please ensure all arguments are valid");
      throw ObjectFactories.illegalArgumentWith("nuxSessionId must not be null");
    }

    NuxEventProtoBuilder nuxEventProtoBuilder = NuxEventProto.newBuilder();
    builder = nuxEventProtoBuilder;
    nuxEventProtoBuilder.prepareMutation();
    NuxEventProto nuxEventProto = (NuxEventProto) nuxEventProtoBuilder.message;
    nuxEventProto.bitField0_ |= 1;
    nuxEventProto.eventName_ = "meta_ai_assistant_nux_event";
    NuxEventProtoBuilder nuxEventProtoBuilder2 = builder;
    nuxEventProtoBuilder2.prepareMutation();
    NuxEventProto nuxEventProto2 = (NuxEventProto) nuxEventProtoBuilder2.message;
    nuxEventProto2.bitField0_ |= 2;
    nuxEventProto2.subEventName_ = subEventName;
    NuxEventProtoBuilder nuxEventProtoBuilder3 = builder;
    nuxEventProtoBuilder3.prepareMutation();
    NuxEventProto nuxEventProto3 = (NuxEventProto) nuxEventProtoBuilder3.message;
    nuxEventProto3.bitField0_ |= 4;
    nuxEventProto3.nuxSessionId_ = nuxSessionId;
  }
}
