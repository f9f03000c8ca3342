/* Stand-in for the HTTP stack's per-request statistics (com.facebook.proxygen.RequestStats), handed to trace event handlers. */
package com.facebook.proxygen;

public class RequestStats {
}
