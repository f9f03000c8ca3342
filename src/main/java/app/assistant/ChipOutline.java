package app.assistant;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;

/** The outline a chip draws in (the chip's own drawable): a rounded rectangle of its bounds. */
public abstract class ChipOutline extends Drawable {
    public float cornerRadius;

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), cornerRadius);
    }
}
