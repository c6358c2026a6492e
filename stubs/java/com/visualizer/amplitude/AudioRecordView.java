package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the amplitude visualizer library's AudioRecordView, which is not served: called
 * members only. It draws the last level handed to update as one bar.
 */
public class AudioRecordView extends View {
    private final Paint paint = new Paint();
    private int level;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2F, 0x6F, 0xED));
    }

    /** The newest level, 0 to 32767. */
    public void update(int amplitude) {
        level = Math.min(Math.abs(amplitude), Short.MAX_VALUE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() * level / (float) Short.MAX_VALUE / 2;
        canvas.drawRect(0, getHeight() / 2f - half, getWidth(), getHeight() / 2f + half, paint);
    }
}
