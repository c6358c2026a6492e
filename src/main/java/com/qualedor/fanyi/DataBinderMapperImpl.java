/*
 * Resolves a layout id to its binding by testing the ids one by one and returning the first match,
 * or null when no branch matches. The bindings built directly from the view need no tag. The
 * login, phone and VIP Impl bindings first have to pass checkTag, which either returns true or
 * throws.
 */
package com.qualedor.fanyi;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnorex.login_vip_module.databinding.ActivityLoginBindingImpl;
import com.belnorex.login_vip_module.databinding.ActivityPhoneBindingImpl;
import com.belnorex.login_vip_module.databinding.ActivityVipBindingImpl;
import com.belnorex.module_mine.databinding.ActivityFeedbackBinding;
import com.qualedor.fanyi.databinding.ActivityCameraXBinding;
import com.qualedor.fanyi.databinding.ActivityCollectionBinding;
import com.qualedor.fanyi.databinding.ActivityEditPictureBinding;
import com.qualedor.fanyi.databinding.ActivityLauncherBinding;
import com.qualedor.fanyi.databinding.ActivityMainBinding;
import com.qualedor.fanyi.databinding.ActivityPhotoTranslateBinding;
import com.qualedor.fanyi.databinding.ActivityProtocolBinding;
import com.qualedor.fanyi.databinding.ActivityVersionBinding;
import com.yy.permission_module.databinding.ActivityPermissionsBinding;

/**
 * Maps the app's layouts, and the login and VIP screens', to their bindings.
 */
public class DataBinderMapperImpl extends com.belnorex.base.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(component, view);
        }
        if (layoutId == R.layout.activity_launcher) {
            return new ActivityLauncherBinding(component, view);
        }
        // checkTag never returns false, so a wrong tag on a login, phone or VIP view throws
        // instead of falling through to the later branches or to null.
        if (layoutId == R.layout.activity_login && checkTag(view, "activity_login")) {
            return new ActivityLoginBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_phone && checkTag(view, "activity_phone")) {
            return new ActivityPhoneBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_vip && checkTag(view, "activity_vip")) {
            return new ActivityVipBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_protocol) {
            return new ActivityProtocolBinding(component, view);
        }
        if (layoutId == R.layout.activity_version) {
            return new ActivityVersionBinding(component, view);
        }
        // ActivityFeedbackBinding comes from the mine module and looks up its views by id, so it
        // is built without a tag check.
        if (layoutId == R.layout.activity_feedback) {
            return new ActivityFeedbackBinding(component, view);
        }
        if (layoutId == R.layout.activity_permissions) {
            return new ActivityPermissionsBinding(component, view);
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
        // Any layout id not listed above gets null.
        return null;
    }

    /** A *BindingImpl maps its views from the root tag "layout/<name>_0". */
    private static boolean checkTag(View view, String layout) {
        // The tag has to equal "layout/" + name + "_0"; for "activity_phone" that is
        // "layout/activity_phone_0". A null or different tag fails equals and throws, and the
        // message includes the tag that was received.
        if (!("layout/" + layout + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + view.getTag());
        }
        return true;
    }
}
