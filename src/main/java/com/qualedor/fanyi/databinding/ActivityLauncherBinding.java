package com.qualedor.fanyi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The launch screen shows only its logo. */
public class ActivityLauncherBinding extends AppBinding {
    public ActivityLauncherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
