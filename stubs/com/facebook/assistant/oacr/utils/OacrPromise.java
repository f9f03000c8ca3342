/* Stand-in for outside code (com.facebook.assistant.oacr.utils.OacrPromise): not available from a served package. */
package com.facebook.assistant.oacr.utils;

public interface OacrPromise {
}
