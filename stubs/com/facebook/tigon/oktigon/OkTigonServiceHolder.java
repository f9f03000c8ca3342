/* Stand-in for outside code (com.facebook.tigon.oktigon.OkTigonServiceHolder, the native handle of an OkTigonService): not available from a served package. */
package com.facebook.tigon.oktigon;

/** Passes an OkTigonService to native code. */
public class OkTigonServiceHolder {
    public final OkTigonService service;

    public OkTigonServiceHolder(OkTigonService service) {
        this.service = service;
    }
}
