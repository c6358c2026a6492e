/*
 * Builds a title bar in code from two text views: a back label that finishes the hosting activity,
 * and a title centred over the whole bar. Callers set the text through setTitle.
 */
package com.belnorex.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button that closes the screen, and the title.
 */
public class CommonTitleBar extends FrameLayout {
    private final TextView titleView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is given in raw pixels, so it looks narrower on dense screens.
        back.setPadding(32, 0, 32, 0);
        back.setOnClickListener(v -> {
            // Only closes the screen when the view's context is an Activity itself. Under any
            // other context, a tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        // Centred on the full bar width rather than the space beside the back label.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
