package com.lorletix.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorletix.ocui.view.performance.OCProgressBar;
import com.lorletix.ocui.view.text.OCTextView;
import common.Styleables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ids the code writes as numbers, the app theme and the layouts, read from the linked apk.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsResolveThroughResourcesAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // Strings read by number: OCDialogActivity's single button and OCProgressBar's format.
        assertEquals("OK", app.getString(2131689769));
        assertEquals("42%", app.getString(2131690165, 42));
        // A float dimen read by ResourceFloats (disabled text alpha).
        TypedValue value = new TypedValue();
        app.getResources().getValue(2131165335, value, true);
        assertEquals(0.4f, value.getFloat(), 0f);
        // Theme attributes of the theme the manifest names: primary text colour, font family.
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(app.getApplicationInfo().theme, true);
        assertTrue(theme.resolveAttribute(2130969760, value, true));
        assertEquals(0xFFFFFFFF, value.data);
        assertTrue(theme.resolveAttribute(2130970133, value, true));
        assertEquals("sans-serif", value.string.toString());
        // OCProgressBar's default style attribute: numOfSteps (index 1) and barHeight (index 7).
        TypedArray a = theme.obtainStyledAttributes(null, Styleables.PROGRESS_BAR_ATTRS, 2130969717, 0);
        try {
            assertEquals(1, a.getInt(1, -1));
            assertEquals(8, a.getDimensionPixelSize(7, -1));
        } finally {
            a.recycle();
        }
    }

    @Test
    public void spinnerLayoutInflatesWithItsProgressBar() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        LayoutInflater.from(app).inflate(R.layout.ocspinner_circle, root, true);
        assertTrue(root.findViewById(R.id.ocspinner) instanceof ProgressBar);
    }

    @Test
    public void progressBarLayoutInflatesWithItsBarAndText() {
        Application app = RuntimeEnvironment.getApplication();
        OCProgressBar bar = new OCProgressBar(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        assertTrue(bar.findViewById(R.id.ocui_progress_bar) instanceof ProgressBar);
        assertTrue(bar.findViewById(R.id.percentage_text) instanceof OCTextView);
    }
}
