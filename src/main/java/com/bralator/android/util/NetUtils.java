package com.bralator.android.util;

import com.bralator.android.app.BuildConfig;

public final class NetUtils {
    private NetUtils() {
    }

    /**
     * The API host of this build.
     */
    public static String getApiEndPoint() {
        return BuildConfig.API_ENDPOINT;
    }
}
