/*
 * Looks up the result screen's views by id once, when built, and keeps them in final fields for
 * the screen to read. Any id missing from the inflated layout leaves its field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qualedor.fanyi.R;

/** The result screen: the title, the two texts and the buttons. */
public class ActivityPhotoTranslateBinding extends AppBinding {
    public final View toolbar;
    public final TextView tvTitle;
    public final TextView tvSource;
    public final TextView tvTarget;
    public final View btnCopy;
    public final View btnClose;
    public final View btnShare;
    public final View btnBack;
    public final View btnHome;
    /**
     * Collect and uncollect are separate views; this binding doesn't choose which one shows.
     */
    public final View btnCollect;
    public final View btnUncollect;

    /**
     * Each lookup runs once for each inflated root.
     */
    public ActivityPhotoTranslateBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSource = root.findViewById(R.id.tvSource);
        tvTarget = root.findViewById(R.id.tvTarget);
        btnCopy = root.findViewById(R.id.btnCopy);
        btnClose = root.findViewById(R.id.btnClose);
        btnShare = root.findViewById(R.id.btnShare);
        btnBack = root.findViewById(R.id.btnBack);
        btnHome = root.findViewById(R.id.btnHome);
        btnCollect = root.findViewById(R.id.btnCollect);
        btnUncollect = root.findViewById(R.id.btnUncollect);
    }
}
