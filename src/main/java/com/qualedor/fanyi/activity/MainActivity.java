/*
 * Home screen. init creates the presenter, shows the VIP dialog after a shortcut launch, sets up
 * the status bar, list and VIP label, and binds MainClickHandler. The handler maps view ids to
 * routes, dialogs and drawer actions. A shared clickable flag debounces several of them: it is
 * cleared on tap and restored by a background thread after 2000 ms. Back presses go through
 * handleBackPress, and logout or account cancellation pass through a ConfirmDialog into
 * onDialogAction.
 */
package com.qualedor.fanyi.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualedor.fanyi.adapter.MainItemAdapter;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityMainBinding;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.ContentParse;
import com.belnorex.base.utils.PropertiesUtil;
import com.belnorex.base.utils.ToastCommon;
import com.belnorex.base.utils.VipUtil;
import com.belnorex.module_mine.activity.FeedbackActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.yy.permission_module.activity.PermissionsActivity;

import collection.CollectionManager;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import enums.VipType;

import event.EventHandler;

import java.util.List;

import main.MainPresenter;
import main.MainView;

import manager.ActivityStack;

import pay.PayResultEvent;

import permission.PermissionRequest;

import photo.PhotoDialog;

import vip.VipDialog;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity<ActivityMainBinding> implements MainView {

    /**
     * Click dispatcher set on the data binding in init; it reaches the activity's fields and
     * methods through MainActivity.this.
     */
    public class MainClickHandler {
        private void openCamera() {
            startActivity(new Intent(MainActivity.this, CameraXActivity.class));
        }

        /**
         * Permission callback. The VIP check runs only when the request reports every permission
         * granted, and CameraXActivity opens only if that check passes. On denial nothing happens,
         * and the permissions list is not used.
         */
        private void checkVipThenCamera(List permissions, boolean granted) {
            if (granted) {
                VipUtil.getInstance().checkCanUseVipFunction(MainActivity.this, () -> openCamera());
            }
        }

        /**
         * Photo translate, photo dialog, text translate, record translate, cancel account and
         * logout are guarded by clickable and ignore taps for 2000 ms. All other ids respond on
         * every tap.
         */
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.mVipLy) { // 进入VIP页
                ARouter.getInstance()
                        .build("/login_vip/vip")
                        .withInt("router_param_vip_type", VipType.normal.getValue())
                        .navigation();
            } else if (id == R.id.mPhotoTranslateLy) { // 文本拍照翻译
                // Clearing the flag here blocks the other guarded actions too, since they share
                // one field.
                if (clickable) {
                    clickable = false;
                    // Runtime camera permission needs API 23 (M). Below that, a toast is shown
                    // instead, but the guard is still reset below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionRequest.with(MainActivity.this).permission(Manifest.permission.CAMERA).request((permissions, all) -> checkVipThenCamera(permissions, all));
                    } else {
                        Toast.makeText(MainActivity.this, "很抱歉，我们暂无法为安卓5.2版本以下用户，提供拍照翻译服务",
                                Toast.LENGTH_LONG).show();
                    }
                    // Reopens the guard 2000 ms later from a background thread, whether or not the
                    // started action has finished.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mChaoShanLy) { // 潮汕话
                ARouter.getInstance().build("/translate/chaoshan").navigation();
            } else if (id == R.id.mPhotoDialogLy) {
                if (clickable) {
                    clickable = false;
                    new PhotoDialog(MainActivity.this).show();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mTextTranslateLy) { // 文本翻译
                if (clickable) {
                    clickable = false;
                    ARouter.getInstance().build("/translate/input").navigation();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mRecordTranslateLy) { // 录音翻译
                if (clickable) {
                    clickable = false;
                    ARouter.getInstance().build("/translate/record").navigation();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mCollectionLy) { // 收藏夹
                startActivity(new Intent(MainActivity.this, CollectionActivity.class));
            } else if (id == R.id.mCloseDrawerIv) { // 收起
                // The drawer is attached at the right edge, so both close and open use
                // Gravity.RIGHT.
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (id == R.id.mFeedbackTv) { // 反馈页
                startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
            } else if (id == R.id.mServiceAgreementTv) { // 服务协议
                // Each document link reuses the protocol route, and the jumpType extra selects the
                // title and URL there.
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", ContentParse.JumpEnum.USER_PACT.getType()).navigation();
            } else if (id == R.id.mPrivacyPolicyTv) { // 隐私政策
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", ContentParse.JumpEnum.PRO_PACT.getType()).navigation();
            } else if (id == R.id.mPersonalInfoTv) { // 个人信息收集清单
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", ContentParse.JumpEnum.USER_INFO_MANIFEST.getType()).navigation();
            } else if (id == R.id.mThirdSdkTv) { // 第三方SDK清单
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", ContentParse.JumpEnum.THREED_SDK_MANIFEST.getType()).navigation();
            } else if (id == R.id.mChildRulesTv) { // 未成年人个人信息保护规则
                ARouter.getInstance().build("/app/protocol_activity").withInt("jumpType", ContentParse.JumpEnum.CHILD_PACT.getType()).navigation();
            } else if (id == R.id.mAppPermissionTv) { // 应用权限
                PermissionsActivity.start(MainActivity.this);
            } else if (id == R.id.mAboutVersionTv) { // 关于版本
                startActivity(new Intent(MainActivity.this, VersionActivity.class));
            } else if (id == R.id.mCancelAccountTv) { // 注销账号
                if (clickable) {
                    clickable = false;
                    showLogoutDialog(false);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mLogoutTv) { // 退出登录
                if (clickable) {
                    clickable = false;
                    showLogoutDialog(true);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                                clickable = true;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }.start();
                }
            } else if (id == R.id.mOpenDrawerIv) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }

    /**
     * Created in init, with its view assigned by hand instead of through a base MVP class.
     */
    public MainPresenter mainPresenter;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0, the first eligible
     * press always shows the hint.
     */
    public long timestamp = 0;
    /**
     * One debounce flag shared by all guarded clicks in MainClickHandler.
     */
    public boolean clickable = true;

    /**
     * Cancel only dismisses the dialog. Confirming logout clears the login and returns to login.
     * Confirming cancellation first deletes the user's local collection, then asks the presenter
     * to cancel the account; success arrives in onCancelAccountSuccess.
     */
    private void onDialogAction(ConfirmDialog dialog, boolean isLogout, boolean isCancel) {
        if (isCancel) {
            dialog.dismiss();
        } else {
            if (isLogout) {
                // 退出登录
                logoutToLogin();
            } else {
                // 注销账户
                CollectionManager.deleteUser(AppUtil.getLoginResponse().getUserVo().getUserId());
                mainPresenter.cancelAccount();
            }
        }
    }

    /**
     * The VIP dialog takes the first back press if VipDialog.shown is false and the VIP switch is
     * on. Otherwise a double press is needed: with timestamp 0, a press at 10000 ms gives a
     * difference over 2000, so the hint shows and timestamp becomes 10000. A press at 11500 gives
     * 1500 and finishes every activity.
     */
    public final void handleBackPress() {
        if (!VipDialog.shown && AppUtil.advertModel.getSwitchVo().isHasVip()) {
            new VipDialog(MainActivity.this).showDialog(true);
        } else {
            if (System.currentTimeMillis() - timestamp > 2000) {
                showMessage("再点击一次退出应用程序");
                timestamp = System.currentTimeMillis();
            } else {
                ActivityStack.finishAll();
            }
        }
    }

    /**
     * Login data is cleared first so the login page starts logged out. The stack is finished
     * before navigating, so the login page becomes the only screen.
     */
    public final void logoutToLogin() {
        // 清空登录数据
        AppUtil.saveLoginResponse(new LoginModel());
        // 杀死掉所有的Activity
        ActivityStack.finishAll();
        // 跳转到登录页
        ARouter.getInstance()
                .build("/login_vip/login")
                .navigation(this);
    }

    @EventHandler
    public void onPayResult(PayResultEvent event) {
        // After a payment result, every activity except this one is closed, which returns the user
        // to the home screen.
        ActivityStack.finishOthers(this);
    }

    /**
     * One dialog serves both flows, and isLogout picks the title, message and confirm label. The
     * listener receives isCancel and forwards both flags to onDialogAction.
     */
    public final void showLogoutDialog(boolean isLogout) {
        ConfirmDialog dialog = new ConfirmDialog(this,
                isLogout ? "退出登录" : "注销账号",
                isLogout ? "您确定要退出当前账号吗？" : "注销账号后，您账号所有数据都会被注销，您确定要注销吗？",
                isLogout ? "退出" : "注销", "再想一想");
        dialog.setBtnClickListener((isCancel) -> onDialogAction(dialog, isLogout, isCancel));
        dialog.show();
    }

    @Override
    public void onDataReady() { }

    @Override
    public void onDataLoadFailed(String error) { }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        CollectionManager.init(MainActivity.this);
        this.mainPresenter = new MainPresenter();
        this.mainPresenter.view = this;
        // 是否从快捷方式进入
        if (LauncherActivity.isClickShortcut) {
            new VipDialog(this).showDialog(false);
            // Reset so the VIP dialog appears only once per shortcut launch.
            LauncherActivity.isClickShortcut = false;
        }
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor(), 0F)
                .titleBar(binding.viewStatusBar, true)
                .statusBarDarkFont(true);
        immersionBar.init();
        binding.setClick(new MainClickHandler());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new MainItemAdapter());
        // Any label other than the "开通会员" prompt gets "到期" on a second line; for example, a label
        // X is shown as X, a line break, then 到期.
        if (!"开通会员".equals(AppUtil.getVipBtText())) {
            binding.tvVip.setText(AppUtil.getVipBtText() + "\n到期");
        } else {
            binding.tvVip.setText(AppUtil.getVipBtText());
        }
        // Writes true to the "KEY_SHOT_AD" property on every init.
        PropertiesUtil.getInstance().setBoolean("KEY_SHOT_AD", true);
    }

    @Override
    public void showLoading() {
        // The loading dialog is created lazily and reused across show and hide calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String s) {
        ToastCommon.showMyToast(this, s);
    }

    @Override
    public void onCancelAccountSuccess() {
        ToastCommon.showMyToast(this, "注销成功");
        logoutToLogin();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is taken over and consumed by returning true; all other
        // keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
