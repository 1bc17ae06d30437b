/*
 * Application subclass whose startup hands its context to MfPreferences, so later preference calls
 * work.
 */
package com.bralator.android;

import android.app.Application;

import com.bralator.android.core.MfPreferences;

public class MfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MfPreferences.init(this);
    }
}
