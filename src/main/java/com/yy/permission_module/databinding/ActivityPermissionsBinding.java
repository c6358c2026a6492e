/*
 * Finds the title bar and the layout that holds the permission rows by id once, when built; an id
 * missing from the layout leaves its field null.
 */
package com.yy.permission_module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.belnorex.base.widgets.CommonTitleBar;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.AppBinding;

/** App permissions: the title bar and the list of permissions. */
public class ActivityPermissionsBinding extends AppBinding {
    public final CommonTitleBar titleBar;
    public final LinearLayout llPermissions;

    public ActivityPermissionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = root.findViewById(R.id.titleBar);
        llPermissions = root.findViewById(R.id.llPermissions);
    }
}
