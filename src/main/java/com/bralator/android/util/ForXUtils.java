package com.bralator.android.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

public final class ForXUtils {
    private ForXUtils() {
    }

    /**
     * Opens the uri in the browser with a header of the given colour.
     *
     * @throws android.content.ActivityNotFoundException when no app can open it
     */
    public static void startActivity(Context context, Uri uri, String headerColor) {
        new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(Color.parseColor(headerColor))
                        .build())
                .build()
                .launchUrl(context, uri);
    }
}
