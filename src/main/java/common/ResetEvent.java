package common;

import app.assistant.ArgsSerializable;

/**
 * Posted when the assistant client is (re)built: until the next VoiceIdle, voice processing is not
 * ready, and the app SDK entry manager caches what clients send.
 */
public final class ResetEvent implements ArgsSerializable {
    public ResetEvent(int unused) {
    }
}
