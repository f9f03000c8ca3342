package com.lorletix.assistant.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.DialogContentView;
import app.assistant.AssistantPreferences;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transcription privacy dialog; its accept acknowledges the notice, its decline does not. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptionPrivacyDialogActivityTest {
    private static final String ACKNOWLEDGE = "transcription_privacy_acknowledge";
    private static final String LAST_SHOWN = "assistant_dictation_user_time_last_shown_privacy_dialog";

    @Before
    public void setUp() {
        AssistantPreferences.PREFS.edit().clear().commit();
        Delivery.hosts();
    }

    private static DialogContentView dialog(TranscriptionPrivacyDialogActivity activity) {
        return (DialogContentView) activity.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    @Test
    public void acceptAcknowledgesTheNoticeAndClosesTheDialog() {
        TranscriptionPrivacyDialogActivity activity = Delivery.startActivity(TranscriptionPrivacyDialogActivity.class, new Intent());
        DialogContentView dialog = dialog(activity);
        assertEquals("Dictation privacy notice", dialog.titleView.getText().toString());
        assertTrue(AssistantPreferences.PREFS.getLong(LAST_SHOWN, 0) > 0);
        assertTrue(Delivery.click(activity, "Accept"));
        assertTrue(AssistantPreferences.PREFS.getBoolean(ACKNOWLEDGE, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineClosesTheDialogWithoutAcknowledging() {
        TranscriptionPrivacyDialogActivity activity = Delivery.startActivity(TranscriptionPrivacyDialogActivity.class, new Intent());
        assertTrue(Delivery.click(activity, "Decline"));
        assertFalse(AssistantPreferences.PREFS.contains(ACKNOWLEDGE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onceAcknowledgedTheDialogOnlyInforms() {
        AssistantPreferences.PREFS.edit().putBoolean(ACKNOWLEDGE, true).commit();
        TranscriptionPrivacyDialogActivity activity = Delivery.startActivity(TranscriptionPrivacyDialogActivity.class, new Intent());
        DialogContentView dialog = dialog(activity);
        assertEquals("Dictation privacy", dialog.titleView.getText().toString());
        assertNotNull(dialog.primaryButton);
        assertEquals("OK", ((TextView) dialog.primaryButton).getText().toString());
        assertNull(dialog.secondaryButton);
        assertEquals(View.VISIBLE, dialog.bodyView.getVisibility());
    }
}
