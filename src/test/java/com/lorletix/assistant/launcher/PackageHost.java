package com.lorletix.assistant.launcher;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The OS package service as the launcher plays it, installed as a Robolectric shadow
 * (src/test/resources/robolectric.properties): besides what ShadowApplicationPackageManager does,
 * it answers the manifest properties of the installed apps (PackageManager.getProperty), those put
 * in {@link #properties} (Robolectric has none).
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class PackageHost extends ShadowApplicationPackageManager {
    /** The apps' manifest properties, by "PACKAGE/NAME". */
    public static final Map<String, PackageManager.Property> properties = new ConcurrentHashMap<>();

    @Implementation
    @Override
    protected Object getProperty(String propertyName, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager.Property property = properties.get(packageName + "/" + propertyName);
        if (property == null) {
            throw new PackageManager.NameNotFoundException(packageName + " has no property " + propertyName);
        }
        return property;
    }

    @Resetter
    public static void reset() {
        properties.clear();
    }
}
