package app.assistant;

/** Gaps in dp kept between a popup and its anchor, on each side. */
public final class PopupMargins {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PopupMargins(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PopupMargins)) {
            return false;
        }
        PopupMargins that = (PopupMargins) other;
        return Float.compare(start, that.start) == 0 && Float.compare(top, that.top) == 0
                && Float.compare(end, that.end) == 0 && Float.compare(bottom, that.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "PopupMargins(start=" + start + ", top=" + top + ", end=" + end + ", bottom=" + bottom + ")";
    }
}
