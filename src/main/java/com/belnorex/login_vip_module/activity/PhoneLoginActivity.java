/*
 * Drives phone login through one shared field, phone, which the layout's text watcher keeps
 * trimmed and current through afterTextChanged. The get-code and login clicks both pass checkPhone
 * first. Get-code then posts the number, and only a successful reply starts the count-down, which
 * keeps the get-code text disabled until it finishes. Login posts the number with the typed code
 * and passes the server's LoginModel to LoginActivity.onLoggedIn, and onDestroy stops any running
 * count-down.
 */
package com.belnorex.login_vip_module.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.login_vip_module.R;
import com.belnorex.login_vip_module.databinding.ActivityPhoneBinding;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone login: the server sends a code to the typed number; the number and the code log in. After
 * a code is sent, get-code counts down before it can be asked again.
 */
public class PhoneLoginActivity extends BaseActivity<ActivityPhoneBinding> {
    /**
     * Sixty seconds, ticked each second; the first tick shows "60s".
     */
    public static final long COUNT_DOWN_MILLIS = 60_000;
    public static final String GET_CODE = "获取验证码";

    /**
     * Starts empty, so checkPhone refuses both clicks before anything is typed.
     */
    private String phone = "";
    private CountDownTimer countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void init() {
        binding.setHandler(new PhoneLoginClickHandler());
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a running count-down from writing to the views after the screen is
        // gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /** An 11-digit number starting with 1; anything else is refused here with a message. */
    private boolean checkPhone() {
        if (!phone.matches("1\\d{10}")) {
            showMessage("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Disabled before the request so a second tap cannot send again while waiting; onError
        // turns it back on, and on success it stays off until the count-down's onFinish.
        binding.getCodeTv.setEnabled(false);
        ApiClient.post("api/login/code", params, JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                showMessage("验证码已发送");
                countDown = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds the remaining time up to whole seconds: 59,400 ms gives (59400 +
                        // 999) / 1000 = 60, and 400 ms still gives 1, so the last second reads
                        // "1s" until onFinish puts the label back.
                        binding.getCodeTv.setText((millisUntilFinished + 999) / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        binding.getCodeTv.setText(GET_CODE);
                        binding.getCodeTv.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onError(String message) {
                binding.getCodeTv.setEnabled(true);
                showMessage(message);
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Only the phone number is checked before this request; the code goes as typed, trimmed.
        params.put("code", ((EditText) findViewById(R.id.codeEdit)).getText().toString().trim());
        ApiClient.post("api/login/phone", params, LoginModel.class, new ApiClient.Callback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                LoginActivity.onLoggedIn(PhoneLoginActivity.this, data);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    public class PhoneLoginClickHandler {
        public void onClick(View view) {
            if (view == binding.backIv) {
                finish();
            } else if (view == binding.getCodeTv) {
                // Off while a code is asked for and during the count-down.
                if (view.isEnabled() && checkPhone()) {
                    getCode();
                }
            } else if (view == binding.loginTv) {
                if (checkPhone()) {
                    login();
                }
            }
        }

        /** Keeps the typed phone number. */
        public void afterTextChanged(Editable text) {
            phone = text.toString().trim();
        }
    }
}
