/*
 * Declares a final dialog activity that adds nothing to OCAndroidViewDialogActivity.
 */
package com.lorletix.assistant.dialog;

import com.lorletix.ocui.activity.dialog.OCAndroidViewDialogActivity;

public final class DictationUnmuteDialogActivity extends OCAndroidViewDialogActivity {
}
