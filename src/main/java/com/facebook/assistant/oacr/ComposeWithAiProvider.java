/*
 * Single-method contract taking a prompt, locale and tone name, plus an OacrPromise through which
 * implementers answer.
 */
package com.facebook.assistant.oacr;

import com.facebook.assistant.oacr.utils.OacrPromise;

public interface ComposeWithAiProvider {
    void onCompose(String prompt, String locale, String toneName, OacrPromise oacrPromise);
}
