package app.assistant;

import java.util.Objects;

/**
 * A voice the assistant can speak with: its id (a base id and a version, "nextgen_en_US.58"),
 * the name and description shown for it, the preview to play, and whether it is the selected
 * voice and is playing its preview.
 */
public final class VoicePersona {
    public final String id;
    /** The id without its version suffix. */
    public final String baseId;
    public final String name;
    public final String description;
    public final String previewUrl;
    public final boolean selected;
    public final boolean playing;

    public VoicePersona(String id, String baseId, String name, String description, String previewUrl,
            boolean selected, boolean playing) {
        this.id = id;
        this.baseId = baseId;
        this.name = name;
        this.description = description;
        this.previewUrl = previewUrl;
        this.selected = selected;
        this.playing = playing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoicePersona)) {
            return false;
        }
        VoicePersona that = (VoicePersona) other;
        return selected == that.selected && playing == that.playing && Objects.equals(id, that.id)
                && Objects.equals(baseId, that.baseId) && Objects.equals(name, that.name)
                && Objects.equals(description, that.description) && Objects.equals(previewUrl, that.previewUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, baseId, name, description, previewUrl, selected, playing);
    }

    @Override
    public String toString() {
        return "VoicePersona(id=" + id + ", name=" + name + ", selected=" + selected + ", playing=" + playing + ")";
    }
}
