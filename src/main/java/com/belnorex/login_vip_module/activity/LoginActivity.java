/*
 * Shows only the login rows the stored config lists. Once the terms box is ticked, a row either
 * opens the phone screen or asks SignIn for an auth code. That code goes to the server, and a
 * successful login is stored before the app returns to the home screen.
 */
package com.belnorex.login_vip_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.login_vip_module.R;
import com.belnorex.login_vip_module.databinding.ActivityLoginBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import enums.LoginType;
import manager.ActivityStack;
import signin.SignIn;

/**
 * The login options the stored config keeps: phone (its own screen), QQ and WeChat (through the
 * sign-in service, whose answer the server turns into a login). Each needs the terms box checked.
 */
@Route(path = "/login_vip/login")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Shown instead of any login action while the terms box is unticked.
     */
    public static final String TERMS_TIP = "请先阅读并勾选同意《用户协议》和《隐私政策》";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        binding.setHandler(new LoginClickHandler());
        // Each row is visible only when the config lists its LoginType value. For example, types
        // [1] shows only the row whose LoginType has the value 1.
        List<Integer> types = AppUtil.config().getConfigVo().getLoginTypes();
        binding.phoneLoginLy.setVisibility(types.contains(LoginType.phone.getValue()) ? View.VISIBLE : View.GONE);
        binding.qqLoginLy.setVisibility(types.contains(LoginType.qq.getValue()) ? View.VISIBLE : View.GONE);
        binding.wechatLoginLy.setVisibility(types.contains(LoginType.wechat.getValue()) ? View.VISIBLE : View.GONE);
    }

    /** Stores the login, opens the home screen and closes the login screens. */
    public static void onLoggedIn(Activity activity, LoginModel login) {
        // The login is saved first, so that isLogin is already true when the home screen starts.
        // The stack is closed after the home screen has been requested.
        AppUtil.saveLoginResponse(login);
        ARouter.getInstance().build("/app/main").navigation(activity);
        ActivityStack.finishAll();
    }

    private void signIn(int loginType) {
        // The server request is sent only once SignIn delivers an auth code; ApiClient adds the
        // stored token itself.
        SignIn.authorize(this, loginType, authCode -> {
            Map<String, String> params = new HashMap<>();
            params.put("loginType", String.valueOf(loginType));
            params.put("authCode", authCode);
            ApiClient.post("api/login/signin", params, LoginModel.class, new ApiClient.Callback<LoginModel>() {
                @Override
                public void onSuccess(LoginModel data) {
                    onLoggedIn(LoginActivity.this, data);
                }

                @Override
                public void onError(String message) {
                    // Server refusals arrive here, and so do network failures, which come through
                    // the default onNetworkError with its fixed message.
                    showMessage(message);
                }
            });
        });
    }

    public class LoginClickHandler {
        public void onClick(View view) {
            // The terms check comes before everything else, so no login row acts while the box is
            // unticked.
            if (!binding.termsCheckBox.isChecked()) {
                showTip(TERMS_TIP);
            } else if (view == binding.phoneLoginLy) {
                // The phone row opens its screen directly rather than through the router.
                startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
            } else if (view == binding.qqLoginLy) {
                signIn(LoginType.qq.getValue());
            } else if (view == binding.wechatLoginLy) {
                signIn(LoginType.wechat.getValue());
            }
        }
    }
}
