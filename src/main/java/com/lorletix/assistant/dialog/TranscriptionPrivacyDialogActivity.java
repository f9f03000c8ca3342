/*
 * Declares a final dialog activity whose only addition is a PrivacyDialogState created with
 * argument 0 for each instance.
 */
package com.lorletix.assistant.dialog;

import app.assistant.PrivacyDialogState;

import com.lorletix.ocui.activity.dialog.OCAndroidViewDialogActivity;

public final class TranscriptionPrivacyDialogActivity extends OCAndroidViewDialogActivity {
  public final PrivacyDialogState privacyState = new PrivacyDialogState(0);

}
