/* Stand-in for outside code (com.facebook.systrace.Systrace): not available from a served package. */
package com.facebook.systrace;

public class Systrace {
}
