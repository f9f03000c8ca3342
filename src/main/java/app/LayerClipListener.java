package app;

import android.view.View;

import com.lorletix.ocui.activity.dialog.OCDialogActivity;
import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

/**
 * Clips the dialog activity's window layer to its dialog view: on each layout the view is
 * measured at its natural size within the window's limits, and the region it covers is sent to
 * the shell.
 */
public final class LayerClipListener implements View.OnLayoutChangeListener {
    public final OCDialogActivity activity;
    public final int widthMeasureSpec;
    public final int maxWidth;
    public final int maxHeight;

    public LayerClipListener(OCDialogActivity activity, int widthMeasureSpec, int maxWidth, int maxHeight) {
        this.activity = activity;
        this.widthMeasureSpec = widthMeasureSpec;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.measure(this.widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST));
        int width = Math.min(view.getMeasuredWidth(), this.maxWidth);
        int height = Math.min(Math.max(view.getMeasuredHeight(), bottom - top), this.maxHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The natural width may be narrower than the laid-out view: the clip is centred on it.
        int x = location[0] + Math.max(0, (right - left - width) / 2);
        int y = location[1];
        this.activity.layerIPCManager.setLayerClipping(new LayerClipping(
                this.activity.getLocalClassName(), x, y, x + width, y + height));
    }
}
