package com.lorletix.ocui.activity.dialog;

import app.ContentGravity;

/**
 * This is a base activity to be extended by activities that will display OCUI dialogs sourced
 * from Android views.
 */
public abstract class OCAndroidViewDialogActivity extends OCDialogActivity {
  /**
   * Every subclass centres its dialog content; this is fixed and cannot be overridden per
   * instance.
   */
  public final ContentGravity contentGravity = ContentGravity.CENTER;
}
