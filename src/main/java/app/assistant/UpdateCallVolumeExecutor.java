package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Writes extra "param1" to the call volume setting (the id SettingsRegistry maps the
 * UPDATE_CALL_VOLUME action to), with no range check, as the system volume executor does.
 */
public final class UpdateCallVolumeExecutor implements ActionExecutor {
    public final Context context;
    public final ActionContextBuilder settings = ActionContextBuilder.getDefault();

    public UpdateCallVolumeExecutor(Context context) {
        Preconditions2.checkNotNullParameter(context, 0);
        this.context = context;
    }

    @Override
    public final Object execute(Intent intent) {
        Bundle bundle = AppUtils.getIntentExtras(intent);
        if (bundle == null) {
            return AppUtils.errorMessageResult("UpdateCallVolumeActionExecutor Failed to get call volume param, value: null");
        }
        // Bundle.getInt yields 0 when "param1" is absent, as for the system volume.
        int volume = bundle.getInt("param1");
        String settingId = (String) SettingsRegistry.SETTINGS_BY_ACTION.get("horizonos.appactions.settings.UPDATE_CALL_VOLUME");
        return settings.putInt(settingId, volume);
    }
}
