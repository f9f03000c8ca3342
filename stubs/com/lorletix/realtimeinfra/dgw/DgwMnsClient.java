/* Stand-in for com.lorletix.realtimeinfra.dgw.DgwMnsClient (the native gateway client over MNS): it keeps the settings it was made with; nothing reaches a server. */
package com.lorletix.realtimeinfra.dgw;

import com.lorletix.realtimeinfra.mns.MnsHttpClientOptions;

/** The gateway (DGW) connection that request streams run over. */
public class DgwMnsClient {
    public final DgwMnsClientConfig config;
    public final MnsHttpClientOptions httpOptions;

    public DgwMnsClient(DgwMnsClientConfig config, MnsHttpClientOptions httpOptions) {
        this.config = config;
        this.httpOptions = httpOptions;
    }
}
