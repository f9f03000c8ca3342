/* Stand-in for outside code (com.facebook.assistant.oacr.utils.OacrPromise, the OACR runtime's promise): not available from a served package. */
package com.facebook.assistant.oacr.utils;

/** Completion callback handed between the assistant runtime and Java. */
public interface OacrPromise {
    void onComplete(Object result);
}
