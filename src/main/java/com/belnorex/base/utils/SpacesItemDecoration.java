package com.belnorex.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces a list: bottom below each item, side on its left and right. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottom;
    private final int side;

    public SpacesItemDecoration(int bottom, int side) {
        this.bottom = bottom;
        this.side = side;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(side, 0, side, bottom);
    }
}
