/*
 * Two callbacks: one when a full-flow token fetch starts, another carrying its AuthResultStatus,
 * stream reference and status code.
 */
package app.assistant;

public interface StreamEventListener {
  void onFullFlowTokenFetchStart(
      String oldState,
      String newState,
      String requestString,
      String responseString,
      String handlerThreadBlockTimeMs,
      int statusCode,
      boolean shouldStopIdlenessMonitor,
      boolean isRequestStreamSandboxed);

  void onFullFlowTokenFetchResult(AuthResultStatus type, String nativeStreamRef, int status);
}
