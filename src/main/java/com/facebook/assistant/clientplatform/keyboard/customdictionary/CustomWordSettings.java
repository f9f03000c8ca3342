package com.facebook.assistant.clientplatform.keyboard.customdictionary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The words the user put in the keyboard's custom dictionary: the string set "custom_words" of the
 * CustomDictionaryListener preferences, read when made.
 */
public final class CustomWordSettings {
    public final Set customWords;

    public CustomWordSettings(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("CustomDictionaryListener", 0);
        this.customWords = Collections.unmodifiableSet(new HashSet<>(preferences.getStringSet("custom_words", Collections.emptySet())));
    }
}
