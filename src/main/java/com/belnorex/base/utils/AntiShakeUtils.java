package com.belnorex.base.utils;

import android.os.SystemClock;
import android.view.View;

public class AntiShakeUtils {
    private static final long INTERVAL = 1000L;

    /** True for a tap on the same view within a second of the last one it let through. */
    public static boolean isInvalidClick(View view) {
        Object last = view.getTag(view.getId());
        long now = SystemClock.elapsedRealtime();
        if (last instanceof Long && now - (Long) last < INTERVAL) {
            return true;
        }
        view.setTag(view.getId(), now);
        return false;
    }
}
