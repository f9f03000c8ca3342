package app;

import app.assistant.AssistantPreferences;
import app.assistant.FloatSupplier;
import app.assistant.FunctionBase;
import app.assistant.LoggerFacade;
import app.assistant.MessageBus;
import app.assistant.SelfSupplierA;
import app.assistant.SelfSupplierB;

import com.lorletix.assistant.config.AssistantDeviceSettings;
import com.lorletix.ocui.activity.dialog.OCAndroidViewDialogActivity;

import kotlin.Unit;

/**
 * The click actions of the dialog activities' buttons; action picks which. 0 and 1 are the
 * dictation unmute dialog's Unmute and Cancel, 2 is the transcription privacy notice's OK, 3 and 4
 * the transcription privacy dialog's Accept and Decline (told to the assistant service on the message
 * bus: SelfSupplierB, SelfSupplierA). The dialog view closes the dialog after
 * the action.
 */
public final class DialogButtonAction extends FunctionBase implements FloatSupplier {
    public static final String TAG = "DialogButtonAction";
    /** Set once the user accepted the transcription privacy dialog; dictation then starts. */
    public static final String TRANSCRIPTION_PRIVACY_ACKNOWLEDGE = "transcription_privacy_acknowledge";

    public final OCAndroidViewDialogActivity activity;
    public final int action;

    public DialogButtonAction(OCAndroidViewDialogActivity activity, int action) {
        super(0);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                LoggerFacade.logInfoMessage(TAG, "Dictation unmute: unmuting the microphone");
                AssistantDeviceSettings.INSTANCE.setMicMuted(false);
                break;
            case 1:
                LoggerFacade.logInfoMessage(TAG, "Dictation unmute: cancelled");
                break;
            case 2:
                LoggerFacade.logInfoMessage(TAG, "Transcription privacy notice: OK");
                break;
            case 3:
                LoggerFacade.logInfoMessage(TAG, "Transcription privacy: accepted");
                AssistantPreferences.PREFS.edit().putBoolean(TRANSCRIPTION_PRIVACY_ACKNOWLEDGE, true).apply();
                // The assistant service waits for the answer to start the dictation.
                MessageBus.instance.post(new SelfSupplierB());
                break;
            default:
                LoggerFacade.logInfoMessage(TAG, "Transcription privacy: declined");
                MessageBus.instance.post(new SelfSupplierA());
                break;
        }
        return Unit.INSTANCE;
    }
}
