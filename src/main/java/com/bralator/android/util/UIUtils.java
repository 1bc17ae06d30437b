/*
 * Shows a short toast with the text of a string resource.
 */
package com.bralator.android.util;

import android.content.Context;
import android.widget.Toast;

public final class UIUtils {
    private UIUtils() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
