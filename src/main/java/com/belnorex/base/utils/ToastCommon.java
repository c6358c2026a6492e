/*
 * Shows a short toast in the given context.
 */
package com.belnorex.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastCommon {
    public static void showMyToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
