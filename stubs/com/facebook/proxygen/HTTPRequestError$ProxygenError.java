/* Stand-in for outside code (com.facebook.proxygen.HTTPRequestError$ProxygenError): not available from a served package. */
package com.facebook.proxygen;

public class HTTPRequestError$ProxygenError {
}
