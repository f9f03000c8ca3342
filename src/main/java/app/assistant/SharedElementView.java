package app.assistant;

import android.graphics.Matrix;
import android.view.View;

/** A container of a shared element transition: where its view is on screen, and its frame. */
public final class SharedElementView {
    public final View view;

    public SharedElementView(View view) {
        this.view = view;
    }

    /** The view's position on screen, x then y. */
    public int[] getLocation() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    /** Lays the view out at left, top in width x height, scaled, its content drawn through transform. */
    public void applyFrame(Matrix transform, float scaleX, float scaleY, int left, int top, int width, int height) {
        view.setAnimationMatrix(transform);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.layout(left, top, left + width, top + height);
    }
}
