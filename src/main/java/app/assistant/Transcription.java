/*
 * Card data that pairs a transcription text with its TranscriptionType; equality and hash both use
 * the two fields.
 */
package app.assistant;

public final class Transcription extends CardData {
    public final String text;
    public final TranscriptionType type;

    public Transcription(TranscriptionType type, String text) {
        super();
        this.text = text;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof Transcription && Preconditions2.areEqual(this.text, ((Transcription)other).text) && this.type == ((Transcription)other).type;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds a hash of text to the type's hash, matching equals, which compares both fields.
        return CommonHelpers.hashString(this.text) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Builds "Transcription(text=…, type=" and lets appendParenCloseChar add the type and the
        // closing character.
        StringBuilder e = ValueHelpers.newStringBuilder().append("Transcription(text=").append(this.text).append(", type=");
        return CommonUtils.appendParenCloseChar(this.type, e);
    }
}
