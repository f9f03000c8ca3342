/*
 * Wraps one of two brand icons, chosen at inflation by hashing the device name.
 */
package com.lorletix.ocui.view.drawable;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;
import android.util.AttributeSet;

import com.lorletix.assistant.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * Drawable for the Brand Icon, chosen by device.
 */
public class OCBrandIconDrawable extends DrawableWrapper {

  /**
   * Starts with no wrapped drawable; one is attached only by inflate.
   */
  public OCBrandIconDrawable() {
    super(null);
  }

  @Override
  public void inflate(
    Resources resources,
    XmlPullParser parser,
    AttributeSet set,
    Resources.Theme theme) {
      // Two specific hash values of Build.DEVICE share one icon resource, and every other value
      // falls through to the default icon.
      switch (Build.DEVICE.hashCode()) {
        case 875062001:
          this.setDrawable(resources.getDrawable(R.drawable.oc_icon_oculus_filled_24, theme));
          return;
        case 1455215167:
          this.setDrawable(resources.getDrawable(R.drawable.oc_icon_oculus_filled_24, theme));
          return;
        default:
          this.setDrawable(resources.getDrawable(R.drawable.oc_icon_meta_filled_24, theme));
      }
  }
}
