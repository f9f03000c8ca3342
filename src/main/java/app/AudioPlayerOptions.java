package app;

/** Options of an audio player: the stream type it plays on (AudioManager.STREAM_*). */
public final class AudioPlayerOptions {
    public final int streamType;

    public AudioPlayerOptions(int streamType) {
        this.streamType = streamType;
    }
}
