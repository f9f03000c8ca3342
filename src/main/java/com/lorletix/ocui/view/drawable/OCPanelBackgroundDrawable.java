package com.lorletix.ocui.view.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * The background of a panel: a rounded rectangle whose corner radius and theme its user sets
 * (see app.assistant.DrawableThemeState).
 */
public class OCPanelBackgroundDrawable extends GradientDrawable {
}
