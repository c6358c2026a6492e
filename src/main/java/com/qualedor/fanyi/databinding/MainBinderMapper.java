package com.qualedor.fanyi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualedor.fanyi.R;

/**
 * Maps the home layout to its binding. Kept apart from the app's mapper and added by name, since
 * the home screen compiles only with the screens it opens.
 */
public class MainBinderMapper extends com.belnorex.base.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_main ? new ActivityMainBinding(component, view) : null;
    }
}
