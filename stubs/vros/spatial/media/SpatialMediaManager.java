/* Stand-in for outside code (vros.spatial.media.SpatialMediaManager): the headset OS's spatial audio service. */
package vros.spatial.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plays the OS's sound effects; here it keeps the names of what it was asked to play. */
public class SpatialMediaManager {
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());

    public void playSpatialAudio(String name, Object position, float volume, float x, float y, int flags, boolean loop) {
        played.add(name);
    }

    public void playEffect(String name) {
        played.add(name);
    }

    /** The names of the sounds played so far, oldest first. */
    public List<String> getPlayed() {
        return new ArrayList<>(played);
    }
}
