/*
 * Writes error logs under one shared tag.
 */
package com.belnorex.base.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String message) {
        Log.e("fanyi", message);
    }
}
