package com.bralator.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. The application hands it the context when the app starts.
 */
public final class MfPreferences {
    private static SharedPreferences preferences;

    private MfPreferences() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
