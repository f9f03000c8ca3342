/* Stand-in for outside code (com.lorletix.realtimeinfra.dgw.DgwMnsRequestOptions): not available from a served package. */
package com.lorletix.realtimeinfra.dgw;

/** Options of one gateway request. */
public class DgwMnsRequestOptions {
    public int creationTimeoutSeconds;
    public boolean disableTigonRetry;
}
