package app.assistant;

/** A popup moving from (startX, startY) to (endX, endY); currentX, currentY is where it was last shown. */
public final class MovingPopup {
    public final Popup popup;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public float currentX;
    public float currentY;

    /** What is shown at a position. */
    public interface Popup {
        void show(float x, float y);
    }

    public MovingPopup(Popup popup, float startX, float startY, float endX, float endY) {
        this.popup = popup;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.currentX = startX;
        this.currentY = startY;
    }
}
