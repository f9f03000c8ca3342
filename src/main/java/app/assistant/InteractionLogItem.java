package app.assistant;

import java.util.List;
import java.util.Objects;

/**
 * One past interaction in the activity log: what the user asked (requestText, shown as label)
 * and what the assistant answered (responseText), when (timestamp, milliseconds since the epoch
 * as a number string), an optional capture (captureId, served by the app's content provider) with
 * its caption, the recorded audio (audioUrl, audioId), the source the answer cites (source) and
 * the web references it used. liked is the user's rating (null: none); deleted is set once the
 * user deleted all activity.
 */
public final class InteractionLogItem {
    public final ActivityResponseSource source;
    public final Boolean liked;
    public final String id;
    public final String interactionId;
    public final String requestText;
    public final String responseText;
    public final String title;
    public final String subtitle;
    public final String audioUrl;
    public final String audioId;
    public final String timestamp;
    public final String label;
    public final String status;
    public final String captureId;
    public final String caption;
    /** The web references of the response ({@link Turn}s), or null. */
    public final List references;
    public final boolean hidden;
    public final boolean deleted;

    public InteractionLogItem(ActivityResponseSource source, Boolean liked, String id, String interactionId,
            String requestText, String responseText, String title, String subtitle, String audioUrl, String audioId,
            String timestamp, String label, String status, String captureId, String caption, List references,
            boolean hidden, boolean deleted) {
        this.source = source;
        this.liked = liked;
        this.id = id;
        this.interactionId = interactionId;
        this.requestText = requestText;
        this.responseText = responseText;
        this.title = title;
        this.subtitle = subtitle;
        this.audioUrl = audioUrl;
        this.audioId = audioId;
        this.timestamp = timestamp;
        this.label = label;
        this.status = status;
        this.captureId = captureId;
        this.caption = caption;
        this.references = references;
        this.hidden = hidden;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractionLogItem)) {
            return false;
        }
        InteractionLogItem that = (InteractionLogItem) other;
        return hidden == that.hidden && deleted == that.deleted && Objects.equals(source, that.source)
                && Objects.equals(liked, that.liked) && Objects.equals(id, that.id)
                && Objects.equals(interactionId, that.interactionId) && Objects.equals(requestText, that.requestText)
                && Objects.equals(responseText, that.responseText) && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle) && Objects.equals(audioUrl, that.audioUrl)
                && Objects.equals(audioId, that.audioId) && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(label, that.label) && Objects.equals(status, that.status)
                && Objects.equals(captureId, that.captureId) && Objects.equals(caption, that.caption)
                && Objects.equals(references, that.references);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, liked, id, interactionId, requestText, responseText, title, subtitle, audioUrl,
                audioId, timestamp, label, status, captureId, caption, references, hidden, deleted);
    }

    @Override
    public String toString() {
        return "InteractionLogItem(id=" + id + ", interactionId=" + interactionId + ", requestText=" + requestText
                + ", liked=" + liked + ", deleted=" + deleted + ")";
    }
}
