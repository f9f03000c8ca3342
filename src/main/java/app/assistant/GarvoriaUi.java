/*
 * Card data type wrapping a single Garvoria payload string.
 */
package app.assistant;

/**
 * Card carrying a Garvoria payload. Equality, hash and string form depend only on payload.
 */
public final class GarvoriaUi extends CardData {
    public final String payload;

    public GarvoriaUi(String payload) {
        super();
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object $other) {
        if (this != $other) {
            return $other instanceof GarvoriaUi && Preconditions2.areEqual(this.payload, ((GarvoriaUi) $other).payload);
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // payload.hashCode() is called directly, so a card built with a null payload throws
        // NullPointerException here.
        return this.payload.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("GarvoriaUI(payload=", this.payload);
    }
}
