package app.assistant;

import android.content.Context;
import android.os.BatteryManager;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

/** Reports the headset's battery level in percent, as the OS battery service gives it now. */
public final class HeadsetBatteryContextProvider implements ContextProvider {
    public final Context context;

    public HeadsetBatteryContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final ContextEntry getContextEntry() {
        BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
        int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        StringUtils.logInfoMessage("HeadsetBatteryContextProvider", StringConcat.appendValue("Battery level: ", StringBuilders.newBuilder(), level));
        // The battery level is read-only, so it goes out as an immutable entry.
        return ContextEntryUtils.createIntEntry(level, false);
    }
}
