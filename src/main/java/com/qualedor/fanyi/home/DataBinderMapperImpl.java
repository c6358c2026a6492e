package com.qualedor.fanyi.home;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityMainBinding;

/**
 * Maps the home layout to its binding. The merged mapper loads it by package name, as data binding
 * loads a feature module's mapper, since the home screen compiles only with the screens it opens.
 */
public class DataBinderMapperImpl extends com.belnorex.base.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_main ? new ActivityMainBinding(component, view) : null;
    }
}
