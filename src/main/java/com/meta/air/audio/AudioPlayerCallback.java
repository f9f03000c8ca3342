/*
 * Callback signalled on completion, with no arguments and no result.
 */
package com.meta.air.audio;

public interface AudioPlayerCallback {
    void onComplete();
}
