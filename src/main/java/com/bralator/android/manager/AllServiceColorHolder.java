package com.bralator.android.manager;

import android.util.SparseArray;

/**
 * Holds the header colour of each service, by service id.
 */
public final class AllServiceColorHolder {
    private static final SparseArray<String> COLORS = new SparseArray<>();

    private AllServiceColorHolder() {
    }

    /**
     * The colour held for the service, or the given default when none is held.
     */
    public static String getColorByServiceId(int serviceId, String defaultColor) {
        return COLORS.get(serviceId, defaultColor);
    }
}
