/*
 * Callback that receives either the IOException or the Response for a PendingCall.
 */
package app.assistant;

import java.io.IOException;

//回调
public interface HttpCallback {
    void onFailure(PendingCall pendingCall, IOException iOException);

    void onResponse(PendingCall pendingCall, Response response);
}
