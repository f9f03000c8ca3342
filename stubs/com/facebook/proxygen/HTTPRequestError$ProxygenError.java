/* Stand-in for outside code (com.facebook.proxygen.HTTPRequestError$ProxygenError, the HTTP stack's error kinds): not available from a served package. */
package com.facebook.proxygen;

/** One kind of HTTP stack error: its name and its code. */
public class HTTPRequestError$ProxygenError {
    public final String name;
    public final int code;

    public HTTPRequestError$ProxygenError(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
