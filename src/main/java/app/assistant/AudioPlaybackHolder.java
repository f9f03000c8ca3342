package app.assistant;

import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;

import kotlinx.coroutines.Job;

/** The audio the NUX is playing: the job that feeds it and its player; both null when silent. */
public final class AudioPlaybackHolder {
    public Job playbackJob;
    public AudioStreamPlayer player;
}
