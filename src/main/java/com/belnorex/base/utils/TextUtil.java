/*
 * Provides small text helpers: an emptiness test and a span that resizes part of a string.
 */
package com.belnorex.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class TextUtil {
    /**
     * Spaces count as content, so " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The characters from start to end (exclusive) of text drawn at sizeSp. */
    public static SpannableString setSpecifyTextSize(String text, int sizeSp, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within the text, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
