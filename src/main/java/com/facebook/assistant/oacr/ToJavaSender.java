/*
 * Receives byte buffers from the C++ side and copies their remaining bytes into an array. It then
 * launches a task on the rpc's scope to handle them. The toCppSender field is only stored and
 * returned here.
 */
package com.facebook.assistant.oacr;

import app.assistant.AssistantTaskLambda;
import app.assistant.LoggerFacade;
import app.assistant.StringUtils;

import com.facebook.sgr.rpc.Rpc;
import com.facebook.sgr.rpc.RpcSender;

import java.nio.ByteBuffer;

/**
 * Handles calls from the cpp code by forwarding to the rpc implementation
 */
public final class ToJavaSender implements RpcSender {

  public final Rpc rpc;

  public ToJavaSender(Rpc rpc) {
      this.rpc = rpc;
  }

  public RpcSender toCppSender;

  @Override
  public void send(ByteBuffer buffer) {
    LoggerFacade.logDebugMessage(
        "assistant.AssistantClient",
        StringUtils.concatWithInt("received data from the C++ part: ", " bytes", buffer.remaining()));
    // Copying consumes the buffer, leaving its position at its limit.
    byte[] byteArray = new byte[buffer.remaining()];
    buffer.get(byteArray);
    // hand the received bytes over to the rpc
    AssistantTaskLambda.launch(rpc, byteArray, rpc.scope, 37);
  }

  public final RpcSender getToCppSender() {
      return this.toCppSender;
  }

  public final void setToCppSender(RpcSender toCppSender) {
      this.toCppSender = toCppSender;
  }
}
