package assistant;

import android.content.res.Resources;

/** Scales text sizes by the user's font scale. */
public final class DensityScaler {
    private static final DensityScaler INSTANCE = new DensityScaler();

    private DensityScaler() {
    }

    public static DensityScaler getInstance() {
        return INSTANCE;
    }

    /** px scaled by the font scale of the resources' configuration. */
    public float scalePx(int px, Resources resources) {
        return px * resources.getConfiguration().fontScale;
    }
}
