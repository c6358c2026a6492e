/*
 * Finds the title bar and the version text by id once, when built; an id missing from the layout
 * leaves its field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belnorex.base.widgets.CommonTitleBar;
import com.qualedor.fanyi.R;

/** About version: the title bar and the app's name and version. */
public class ActivityVersionBinding extends AppBinding {
    public final CommonTitleBar titleBar;
    public final TextView tvVersion;

    public ActivityVersionBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = root.findViewById(R.id.titleBar);
        tvVersion = root.findViewById(R.id.tvVersion);
    }
}
