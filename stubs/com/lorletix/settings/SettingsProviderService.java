// Stand-in for the headset OS's settings provider service (bound with action com.lorletix.common.settings.aidl.ISettingsProvider in package com.lorletix.settings): it keeps each setting it is given in the device's global settings table and answers reads from there.
package com.lorletix.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.lorletix.common.settings.aidl.ISettingsProvider$Stub;

public final class SettingsProviderService extends ISettingsProvider$Stub {
    private final ContentResolver resolver;

    public SettingsProviderService(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public String getString(String key) {
        return Settings.Global.getString(resolver, key);
    }

    @Override
    public boolean putString(String key, String value) {
        return Settings.Global.putString(resolver, key, value);
    }
}
