package app.assistant;

/** A corner of no rounding (Compose's ZeroCornerSize). */
public final class ZeroCorners {
    public ZeroCorners() {
    }

    public ZeroCorners(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZeroCorners;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ZeroCornerSize";
    }
}
