package com.belnorex.base.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.ToastCommon;
import com.gyf.immersionbar.ImmersionBar;

import bus.MessageBus;
import dialog.LoadingDialog;
import manager.ActivityStack;

/**
 * Base of every screen: binds the layout through DataBindingUtil, sets up the status bar, joins
 * ActivityStack and registers its @EventHandler methods with MessageBus, then calls init.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends FragmentActivity {
    public B binding;
    public ImmersionBar immersionBar;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        MessageBus.getInstance().register(this);
        if (isLoginRequired() && !AppUtil.isLogin()) {
            ARouter.getInstance().build("/login_vip/login").navigation(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (isImmersiveStatusBar()) {
            immersionBar = ImmersionBar.with(this).transparentStatusBar();
        } else {
            immersionBar = ImmersionBar.with(this).statusBarColor(getStatusBarColor(), 0F);
        }
        View toolbar = getToolbar();
        if (toolbar != null) {
            immersionBar.titleBar(toolbar, false);
            toolbar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);
        }
        immersionBar.init();
        init();
    }

    @Override
    protected void onDestroy() {
        MessageBus.getInstance().unregister(this);
        ActivityStack.remove(this);
        hideLoading();
        super.onDestroy();
    }

    public void init() {
    }

    public int getLayoutId() {
        return 0;
    }

    /** The view kept below the status bar: the title bar, or else the content view. */
    public View getToolbar() {
        return getContentView();
    }

    public View getContentView() {
        return null;
    }

    /** A hook kept for screens that ask for it; no swipe-back library is used. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** Content drawn under a transparent status bar. */
    public boolean isImmersiveStatusBar() {
        return false;
    }

    /** The colour resource of the status bar. */
    public int getStatusBarColor() {
        return com.qualedor.fanyi.R.color.white;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean isLoginRequired() {
        return false;
    }

    public void showToast(String message) {
        ToastCommon.showMyToast(this, message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
