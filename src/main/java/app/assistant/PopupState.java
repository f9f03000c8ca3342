/*
 * Composition value that pairs a popup type with the span it may use, split into equal slots, one
 * per PopupType.
 */
package app.assistant;

public final class PopupState extends BaseValue {
    public static final PopupHost2 Default = new PopupHost2(0);
    public final PopupType popupType;
    public final ByteSpan measurements;
    public final int slotCount;

    public PopupState(PopupType popupType, ByteSpan measurements) {
        super(0);
        this.popupType = popupType;
        this.measurements = measurements;
        int globalCount = PopupType.values().length;
        // The range is split evenly between all popup types.
        this.slotCount = (measurements.end - ((ByteSpanStart) measurements).start) / globalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupState)) {
            return false;
        }
        PopupState other = (PopupState) obj;
        // slotCount is left out because it is derived from measurements.
        return this.popupType == other.popupType && Preconditions2.areEqual(this.measurements, other.measurements);
    }

    @Override
    public final int hashCode() {
        return this.popupType.hashCode() * 31 + this.measurements.hashCode();
    }
}
