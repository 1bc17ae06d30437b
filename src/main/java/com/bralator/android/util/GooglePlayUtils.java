/*
 * Checks whether a package is installed and opens its Play Store page; existsPackageInDevice asks
 * the package manager for the package's info and treats NameNotFoundException as not installed.
 */
package com.bralator.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayUtils {
    private GooglePlayUtils() {
    }

    public static boolean existsPackageInDevice(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package's page, in the Play Store app where it is installed.
     */
    public static void openPlayStore(Context context, String packageName) {
        // startActivity throws ActivityNotFoundException when nothing on the device can handle
        // this https view intent.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
