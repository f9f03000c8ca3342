package app;

import android.view.View;

import com.lorletix.ocui.activity.dialog.OCDialogActivity;
import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

/**
 * Clips the dialog activity's window layer to its dialog: on each layout the dialog view is
 * measured at its natural size within the window's limits, and the region of that size in the
 * middle of the view is sent to the shell.
 */
public final class LayerClipListener implements View.OnLayoutChangeListener {
    public final OCDialogActivity activity;
    public final int widthMeasureSpec;
    public final int maxWidth;
    public final int maxHeight;
    /** Set while the listener lays the view out again itself. */
    private boolean relayingOut;

    public LayerClipListener(OCDialogActivity activity, int widthMeasureSpec, int maxWidth, int maxHeight) {
        this.activity = activity;
        this.widthMeasureSpec = widthMeasureSpec;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.relayingOut) {
            return;
        }
        view.measure(this.widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST));
        int width = Math.min(view.getMeasuredWidth(), this.maxWidth);
        int height = Math.min(view.getMeasuredHeight(), this.maxHeight);
        // The natural measure is only asked for: the view is measured and laid out again at the
        // bounds it has, so its children keep their layout.
        this.relayingOut = true;
        try {
            view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
            view.layout(left, top, right, bottom);
        } finally {
            this.relayingOut = false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The dialog sits in the middle of the view (its content gravity): the clip is centred.
        int x = location[0] + Math.max(0, (right - left - width) / 2);
        int y = location[1] + Math.max(0, (bottom - top - height) / 2);
        this.activity.layerIPCManager.setLayerClipping(new LayerClipping(
                this.activity.getLocalClassName(), x, y, x + width, y + height));
    }
}
