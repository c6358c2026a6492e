/*
 * Startup screen that runs the launch sequence. On the first run a privacy dialog must be accepted
 * before anything loads. After that, a token is fetched if none is stored, and the config is
 * loaded through the presenter. When the config arrives, a dynamic shortcut may be built on an IO
 * thread. handleConfig then filters and saves the config, and either refreshes the stored login or
 * goes to the login page. Login results decide between home and login, and both routes pass
 * through the advert launch page when its switch is on.
 */
package com.qualedor.fanyi.activity;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityLauncherBinding;
import com.belnorex.base.common.activity.BaseMvpActivity;
import com.belnorex.base.model.AdvertModel;
import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import enums.LaunchTarget;
import enums.LoginType;
import enums.PayType;

import launcher.LauncherPresenter;
import launcher.LauncherView;

import manager.TokenStore;

import privacy.PrivacyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LauncherActivity extends BaseMvpActivity<ActivityLauncherBinding, LauncherView, LauncherPresenter> implements LauncherView {
    /**
     * Static, so it outlives this activity: init sets it from the shortcut intent extra, and
     * MainActivity.init reads it and resets it to false.
     */
    public static boolean isClickShortcut = false;

    /**
     * Runs on the IO scheduler. Builds one shortcut with id "shot_cut", using the uninstall
     * content as both labels and the launcher icon. Its intent reopens this activity with the
     * extra that init reads back into isClickShortcut. The info is emitted and the stream
     * completed so that the subscriber can go on to handleConfig.
     */
    private void createShortcut(AdvertModel.ResourceVoBean.UninstallVoBean uninstallVo, ObservableEmitter<ShortcutInfo> emitter) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, null);
        ShortcutInfo info = new ShortcutInfo.Builder(this, "shot_cut")
                .setShortLabel(uninstallVo.getContent())
                .setLongLabel(uninstallVo.getContent())
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(new Intent()
                        .setAction(Intent.ACTION_MAIN)
                        .setClass(this, LauncherActivity.class)
                        .putExtra("router_param_is_click_short_cut", true))
                .build();
        if (info != null) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> list = new ArrayList<>();
            list.add(info);
            // 创建快捷方式
            shortcutManager.setDynamicShortcuts(list);
        }
        emitter.onNext(info);
        emitter.onComplete();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    /**
     * Passes LaunchTarget.login to the advert launch page so that page can move on to login later.
     * finish() removes the launcher from the back stack.
     */
    public final void goToLogin() {
        if (AppUtil.advertModel.getSwitchVo().isHasLaunchPage()) {
            ARouter.getInstance()
                    .build("/advert/launcher")
                    .withInt("router_param_ad_launcher_intent", LaunchTarget.login.getValue())
                    .navigation();
        } else {
            ARouter.getInstance().build("/login_vip/login").navigation();
        }
        finish();
    }

    /**
     * Same pattern as goToLogin, with LaunchTarget.home and the main route.
     */
    public final void goToHome() {
        if (AppUtil.advertModel.getSwitchVo().isHasLaunchPage()) {
            ARouter.getInstance()
                    .build("/advert/launcher")
                    .withInt("router_param_ad_launcher_intent", LaunchTarget.home.getValue())
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/main").navigation();
        }
        finish();
    }

    /**
     * Keeps only pay types aliPay, wechat and bank, and only login types phone, qq and wechat. For
     * example, login types [phone, qq, X] become [phone, qq]. The filtered config is saved, then
     * the stored login is refreshed or the user is sent to login. If getConfigVo() is null,
     * nothing is saved or navigated and the activity stays open.
     */
    public final void handleConfig(ConfigResponse response) {
        ConfigResponse.ConfigVoBean bean = response.getConfigVo();
        if (bean != null) {
            List<ConfigResponse.ConfigVoBean.PayWayModel> payWays = new ArrayList<>();
            for (ConfigResponse.ConfigVoBean.PayWayModel payWayModel : bean.getPayTypeModels()) {
                if (payWayModel.getPayType() == PayType.aliPay.getValue() || payWayModel.getPayType() == PayType.wechat.getValue() || payWayModel.getPayType() == PayType.bank.getValue()) {
                    payWays.add(payWayModel);
                }
            }
            bean.setPayTypeModels(payWays);
            List<Integer> loginTypes = new ArrayList<>();
            for (int item : bean.getLoginTypes()) {
                if (item == LoginType.phone.getValue() || item == LoginType.qq.getValue() || item == LoginType.wechat.getValue()) {
                    loginTypes.add(item);
                }
            }
            bean.setLoginTypes(loginTypes);
            AppUtil.saveConfigResponse(response);
            if (AppUtil.isLogin()) {
                presenter.refreshLogin();
            } else {
                goToLogin();
            }
        }
    }

    /**
     * A token is needed before the config: with an empty TokenStore.token the token request goes
     * first, and onTokenReceived then calls loadConfig.
     */
    public final void requestConfig() {
        if (TextUtils.isEmpty(TokenStore.token)) {
            presenter.requestToken(presenter.getTokenParam());
        } else {
            presenter.loadConfig();
        }
    }

    /**
     * The shortcut is only attempted on API 25 (N_MR1) and up, with the uninstall switch on and an
     * uninstall resource present. handleConfig runs on the main thread from both onNext and
     * onError, so startup goes on whether or not the shortcut was created.
     */
    @Override
    public void onConfigLoaded(ConfigResponse response) {
        AdvertModel.ResourceVoBean.UninstallVoBean uninstallVoBean = AppUtil.advertModel.getResourceVo().getUninstallVo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && AppUtil.advertModel.getSwitchVo().isHasUninstall() && uninstallVoBean != null) {
            Observable.<ShortcutInfo>create(emitter -> createShortcut(uninstallVoBean, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShortcutInfo>() {
                        public Disposable disposable;

                        @Override
                        public void onNext(ShortcutInfo shortcutInfo) {
                            handleConfig(response);
                        }

                        @Override
                        public void onComplete() {
                            // disposable was set in onSubscribe, which runs before any other
                            // callback.
                            disposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleConfig(response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }
                    });
        } else {
            handleConfig(response);
        }
    }

    @Override
    public void showNetworkError() {
        showMessage(getString(R.string.network_error));
    }

    @Override
    public void init() {
        super.init();
        // True only when the activity was opened from the shortcut built in createShortcut.
        isClickShortcut = getIntent().getBooleanExtra("router_param_is_click_short_cut", false);
        // On the first run, nothing is requested until the privacy dialog is answered; disagreeing
        // closes the launcher.
        if (AppUtil.isFirst()) {
            new PrivacyDialog(this, new PrivacyDialog.Callback() {
                @Override
                public void onDisagree() {
                    // 不同意退出应用
                    finish();
                }

                @Override
                public void onAgree() {
                    // The first-run flag is cleared before the request, so the dialog is not shown
                    // again on later launches.
                    AppUtil.setFirst(false);
                    requestConfig();
                }
            }).show();
        } else {
            requestConfig();
        }
    }

    @Override
    public void onLoginSuccess(LoginModel loginModel) {
        AppUtil.saveLoginResponse(loginModel);
        // 跳转首页
        goToHome();
    }

    @Override
    public void onTokenReceived(String loginToken) {
        // Storing the token statically lets requestConfig skip the token request on later calls.
        TokenStore.token = loginToken;
        presenter.loadConfig();
    }

    /**
     * Clears the saved login so AppUtil.isLogin() will not try the refresh again, then sends the
     * user to the login page.
     */
    @Override
    public void onLoginError(String text) {
        showMessage(text);
        // 清空登录数据
        AppUtil.saveLoginResponse(new LoginModel());
        // 跳转登录页
        goToLogin();
        finish();
    }

    @Override
    public void onSkip() {
        // A skip from the presenter always leads to the login page.
        goToLogin();
    }
}
