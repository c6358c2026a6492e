package com.qualedor.fanyi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualedor.fanyi.databinding.ActivityCameraXBinding;
import com.qualedor.fanyi.databinding.ActivityCollectionBinding;
import com.qualedor.fanyi.databinding.ActivityEditPictureBinding;
import com.qualedor.fanyi.databinding.ActivityLauncherBinding;
import com.qualedor.fanyi.databinding.ActivityPhotoTranslateBinding;

/**
 * Maps the app's layouts, and the login and VIP screens', to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_launcher) {
            return new ActivityLauncherBinding(component, view);
        }
        if (layoutId == R.layout.activity_camera_x) {
            return new ActivityCameraXBinding(component, view);
        }
        if (layoutId == R.layout.activity_edit_picture) {
            return new ActivityEditPictureBinding(component, view);
        }
        if (layoutId == R.layout.activity_photo_translate) {
            return new ActivityPhotoTranslateBinding(component, view);
        }
        if (layoutId == R.layout.activity_collection) {
            return new ActivityCollectionBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
