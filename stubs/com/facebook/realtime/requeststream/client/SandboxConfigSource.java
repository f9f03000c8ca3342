/* Stand-in for com.facebook.realtime.requeststream.client.SandboxConfigSource (the request-stream library's sandbox settings): not available from a served package. */
package com.facebook.realtime.requeststream.client;

/** Which sandbox (test server) request streams go to, if any; given to the request-stream client. */
public class SandboxConfigSource {
}
