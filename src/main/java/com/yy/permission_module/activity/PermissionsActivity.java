/*
 * Lists every permission the app's manifest requests, one text row each, with whether it is
 * granted right now. The list comes from the package manager and the granted state from
 * ContextCompat.checkSelfPermission.
 */
package com.yy.permission_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnorex.base.common.activity.BaseActivity;
import com.qualedor.fanyi.R;
import com.yy.permission_module.databinding.ActivityPermissionsBinding;

/** App permissions: each permission the app asks for, and whether it is granted. */
public class PermissionsActivity extends BaseActivity<ActivityPermissionsBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permissions;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        binding.titleBar.setTitle("应用权限");
        String[] permissions;
        try {
            // GET_PERMISSIONS is needed to fill requestedPermissions, which is null when the
            // manifest requests none.
            permissions = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            permissions = null;
        }
        // A null array, whether from a missing package or from no requests, becomes an empty loop
        // and leaves the list blank.
        for (String permission : permissions == null ? new String[0] : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            TextView row = new TextView(this);
            // These padding values are pixels, not dp.
            row.setPadding(0, 24, 0, 24);
            // Only the part after the last dot is shown, e.g. android.permission.CAMERA becomes
            // CAMERA. A name with no dot gives lastIndexOf -1, so substring(0) keeps the whole
            // name.
            row.setText(permission.substring(permission.lastIndexOf('.') + 1) + "：" + (granted ? "已授权" : "未授权"));
            binding.llPermissions.addView(row);
        }
    }
}
