/*
 * Receives the outcome of audio input: a stream description on success, or an error message.
 */
package com.meta.air.audio;

public interface AudioInputCallbacks {
    void onResult(AudioInputStreamDesc desc);

    void onError(String error);
}
