// Stand-in for the OACR stream sink interface (com.facebook.assistant.oacr.utils.StreamHandler):
// audio and other streams are written to it in chunks, then closed with eos.
package com.facebook.assistant.oacr.utils;

import java.nio.ByteBuffer;

public interface StreamHandler {
    void write(ByteBuffer data);

    void eos();
}
