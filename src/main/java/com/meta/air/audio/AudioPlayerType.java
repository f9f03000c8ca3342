package com.meta.air.audio;

/** How a player gets its audio: pushed to it by the client, or pulled by it. */
public enum AudioPlayerType {
    Push,
    Pull
}
