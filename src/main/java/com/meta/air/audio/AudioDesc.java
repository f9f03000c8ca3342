package com.meta.air.audio;

import app.AudioUsage;

/**
 * Describes one audio stream's format and purpose; JniAudioDesc reads every value from native code
 * on each call.
 */
public interface AudioDesc {
    String getMimeType();

    int getNumChannels();

    int getSamplingRate();

    AudioUsage getAudioUsage();

    boolean getSystemLevelTTS();

    /// Whether the audio response is interruptible.
    boolean isInterruptible();

    /// The interaction ID for the incoming audio message.
    String getInteractionId();

    boolean isLiveSpeechTranslation();

    String getSessionId();

    boolean isLiveAI();
}
