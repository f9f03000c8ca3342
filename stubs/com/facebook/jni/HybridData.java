/* Stand-in for outside code (com.facebook.jni.HybridData): not available from a served package. */
package com.facebook.jni;

public class HybridData {
}
