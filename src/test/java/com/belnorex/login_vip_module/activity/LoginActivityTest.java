/*
 * Robolectric tests of the login screens against the test server. They cover which login rows the
 * saved config shows, the terms check that must come before any login, QQ login from the launcher,
 * and phone login with its code countdown, a wrong code and a malformed number. Each later screen
 * is built from the intent the screen before it started.
 */
package com.belnorex.login_vip_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.login_vip_module.R;
import com.qualedor.fanyi.AppTestCase;
import com.qualedor.fanyi.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.qualedor.fanyi.activity.MainActivity;

import stubserver.LoginEndpoints;

public class LoginActivityTest extends AppTestCase {
    private static final String PHONE = "13800138000";

    /**
     * Authorizes, then saves a config whose loginTypes is the given JSON array, so the login
     * screen built next shows only those types.
     */
    private LoginActivity loginScreen(String loginTypes) {
        authorize();
        AppUtil.saveConfigResponse(ApiClient.GSON.fromJson("{configVo:{loginTypes:" + loginTypes + "}}", ConfigResponse.class));
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Type [0] gives the phone row. The terms are checked first so the tap opens the phone screen,
     * which is built from the started intent and prefilled with PHONE.
     */
    private PhoneLoginActivity phoneScreen() {
        LoginActivity login = loginScreen("[0]");
        login.binding.termsCheckBox.setChecked(true);
        click(login.binding.phoneLoginLy);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        phone.binding.phoneEdit.setText(PHONE);
        return phone;
    }

    @Test
    public void theLauncherOpensLoginWhoseQqRowLogsInThroughSignIn() throws Exception {
        String home = MainActivity.class.getName();
        AppUtil.setFirst(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // With the first-run flag off, the launcher's next start is the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStarted()).setup().get();
        assertEquals(View.VISIBLE, login.binding.phoneLoginLy.getVisibility());
        assertEquals(View.VISIBLE, login.binding.wechatLoginLy.getVisibility());
        login.binding.termsCheckBox.setChecked(true);
        click(login.binding.qqLoginLy);
        assertEquals(home, awaitStarted().getComponent().getClassName());
        // The saved login's user id is the server's first user, created by the QQ sign-in.
        assertEquals(server.users.keySet().iterator().next().longValue(), AppUtil.getLoginResponse().getUserVo().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void onlyTheConfigsTypesShowAndUncheckedTermsGoNoFurther() {
        LoginActivity login = loginScreen("[1]");
        assertEquals(View.GONE, login.binding.phoneLoginLy.getVisibility());
        assertEquals(View.GONE, login.binding.wechatLoginLy.getVisibility());
        // The terms box is left unchecked, so the tap stops at a toast: no screen starts and no
        // user is made.
        click(login.binding.qqLoginLy);
        assertEquals(LoginActivity.TERMS_TIP, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void aSentCodeLogsInAndGetCodeWaitsOutItsCountDown() throws Exception {
        String home = MainActivity.class.getName();
        PhoneLoginActivity phone = phoneScreen();
        click(phone.binding.getCodeTv);
        // The first tap sends a code and starts the countdown, whose first label is 60s.
        await(() -> "60s".contentEquals(phone.binding.getCodeTv.getText()));
        String first = LoginEndpoints.codes.get(PHONE);
        click(phone.binding.getCodeTv);
        // Advances the clock to one second before the countdown ends. The second tap sent no new
        // code and the button is still disabled; one more second restores the GET_CODE label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhoneLoginActivity.COUNT_DOWN_MILLIS - 1000));
        assertEquals(first, LoginEndpoints.codes.get(PHONE));
        assertFalse(phone.binding.getCodeTv.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PhoneLoginActivity.GET_CODE, phone.binding.getCodeTv.getText().toString());
        click(phone.binding.getCodeTv);
        // A tap after the countdown asks for a fresh code, which is waited for until it differs
        // from the first.
        await(() -> !first.equals(LoginEndpoints.codes.get(PHONE)));

        ((EditText) phone.findViewById(R.id.codeEdit)).setText(LoginEndpoints.codes.get(PHONE));
        click(phone.binding.loginTv);
        assertEquals(home, awaitStarted().getComponent().getClassName());
        assertEquals(PHONE, server.users.get(AppUtil.getLoginResponse().getUserVo().getUserId()).phone);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        PhoneLoginActivity phone = phoneScreen();
        click(phone.binding.getCodeTv);
        await(() -> LoginEndpoints.codes.containsKey(PHONE));
        // The real code plus one, wrapped to six digits, so it never matches: 123456 gives 123457
        // and 999999 gives 000000.
        String wrong = String.format("%06d", (Integer.parseInt(LoginEndpoints.codes.get(PHONE)) + 1) % 1_000_000);
        ((EditText) phone.findViewById(R.id.codeEdit)).setText(wrong);
        click(phone.binding.loginTv);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void aMalformedNumberIsRefusedAndBackCloses() {
        PhoneLoginActivity phone = phoneScreen();
        // Ten digits starting with 2 fail the phone check before any code is requested.
        phone.binding.phoneEdit.setText("2380013800");
        click(phone.binding.getCodeTv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginEndpoints.codes.isEmpty());
        click(phone.binding.backIv);
        assertTrue(phone.isFinishing());
    }
}
