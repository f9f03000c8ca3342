/* Stand-in for outside code (com.facebook.tigon.oktigon.OkTigonService, the maker's network stack over an HTTP client): not available from a served package. */
package com.facebook.tigon.oktigon;

/** Network service that native code sends its requests through: the HTTP client and who asks. */
public class OkTigonService {
    public final Object httpClient;
    public final String clientName;
    public final String appId;

    public OkTigonService(Object httpClient, String clientName, String appId) {
        this.httpClient = httpClient;
        this.clientName = clientName;
        this.appId = appId;
    }
}
