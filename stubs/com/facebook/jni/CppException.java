/* Stand-in for outside code (com.facebook.jni.CppException, fbjni's wrapper of a native exception): not available from a served package. */
package com.facebook.jni;

/** A C++ exception that reached Java. */
public class CppException extends RuntimeException {
    public CppException(String message) {
        super(message);
    }
}
