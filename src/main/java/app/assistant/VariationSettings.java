package app.assistant;

import java.util.Arrays;
import java.util.List;

/** A font's variation settings (axis name to value), Compose's FontVariation.Settings. */
public final class VariationSettings {
    public final List<Object> settings;

    public VariationSettings(Object... settings) {
        this.settings = Arrays.asList(settings);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof VariationSettings && settings.equals(((VariationSettings) other).settings));
    }

    @Override
    public int hashCode() {
        return settings.hashCode();
    }
}
