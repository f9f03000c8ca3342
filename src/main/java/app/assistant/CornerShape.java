package app.assistant;

import java.util.Objects;

/** A rectangle with its four corners rounded by the given corner sizes (Compose's RoundedCornerShape). */
public final class CornerShape implements Shape {
    public final Object topStart;
    public final Object topEnd;
    public final Object bottomEnd;
    public final Object bottomStart;

    public CornerShape(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape that = (CornerShape) other;
        return Objects.equals(topStart, that.topStart) && Objects.equals(topEnd, that.topEnd)
                && Objects.equals(bottomEnd, that.bottomEnd) && Objects.equals(bottomStart, that.bottomStart);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topStart, topEnd, bottomEnd, bottomStart);
    }
}
