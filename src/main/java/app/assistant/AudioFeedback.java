/*
 * Plays a named sound effect through the system's spatial media manager, and does nothing when
 * that service is absent or of another type. The hover effect goes through playEffect; any other
 * name is played as spatial audio with fixed arguments.
 */
package app.assistant;

import android.content.Context;

import vros.spatial.media.SpatialMediaManager;

public abstract class AudioFeedback {
    public static final void playAudio(Context context, String effectName) {
        Object manager = context.getSystemService("spatial_media_manager");
        if (manager != null && manager instanceof SpatialMediaManager) {
            SpatialMediaManager spatialManager = (SpatialMediaManager) manager;
            if (spatialManager != null) {
                if (!Preconditions3.areEqual(effectName, AudioEffect.HOVER.getAudioName())) {
                    spatialManager.playSpatialAudio(effectName, null, 1.0f, 0.5f, 0.5f, 920031210, false);
                } else {
                    spatialManager.playEffect(AudioEffect.HOVER.getAudioName());
                }
            }
        }
    }
}
