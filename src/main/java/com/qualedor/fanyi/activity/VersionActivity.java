/*
 * Fills the about-version screen from the package manager: the title bar gets its title, and one
 * text view shows the app's name with the version name on the line below it.
 */
package com.qualedor.fanyi.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.belnorex.base.common.activity.BaseActivity;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityVersionBinding;

/** About version: the app's name and the version it was built as. */
public class VersionActivity extends BaseActivity<ActivityVersionBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public View getToolbar() {
        return binding.titleBar;
    }

    @Override
    public void init() {
        binding.titleBar.setTitle("关于版本");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the version line ends right after its label with
            // nothing following.
            version = "";
        }
        binding.tvVersion.setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
