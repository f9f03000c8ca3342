/*
 * Starts audio capture into an output stream, reporting via callbacks, until stopped.
 */
package com.meta.air.audio;

import com.meta.air.streams.OutputStream;

public interface AudioInput {
    void startListening(OutputStream stream, AudioInputCallbacks callbacks);

    void stopListening();
}
