/* Stand-in for com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler (the request-stream library's callback interface): not available from a served package. */
package com.facebook.realtime.requeststream.streameventhandler;

/** Hears one request stream: data from the server, log lines, flow status changes and its end. */
public interface StreamEventHandler {
    void onData(byte[] data);

    void onLog(String message);

    void onTermination(int code, String reason, boolean retryable);

    void onTermination(int code, String reason, boolean retryable, int extra);

    void onFlowStatus(int status);
}
