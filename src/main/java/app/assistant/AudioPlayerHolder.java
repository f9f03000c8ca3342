/*
 * Holds one AudioStreamPlayer as a BaseHolder2 subtype. The constructor sets it once and it never
 * changes.
 */
package app.assistant;

import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;

public final class AudioPlayerHolder extends BaseHolder2 {
    public final AudioStreamPlayer player;

    public AudioPlayerHolder(AudioStreamPlayer audioStreamPlayer) {
        this.player = audioStreamPlayer;
    }
}
