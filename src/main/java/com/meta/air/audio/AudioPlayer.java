/*
 * Base for audio players that report a player type and can be stopped; all constructor arguments
 * are ignored.
 */
package com.meta.air.audio;

import app.AudioPlayerOptions;

public abstract class AudioPlayer {
    public AudioPlayer() {}

    public AudioPlayer(AudioPlayerOptions options) {}

    public abstract AudioPlayerType getType();

    public abstract void stop();

    public AudioPlayer(int marker) {}
}
