package com.belnorex.login_vip_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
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

import manager.TokenStore;
import stubserver.LoginEndpoints;

public class LoginActivityTest extends AppTestCase {
    private static final String PHONE = "13800138000";

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen is another issue's: until it is built, its route opens a bare Activity. */
    private static String home() {
        try {
            return Class.forName("com.qualedor.fanyi.activity.MainActivity").getName();
        } catch (ClassNotFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/app/main",
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/app/main", "app", -1, Integer.MIN_VALUE)));
            return Activity.class.getName();
        }
    }

    private LoginActivity loginScreen(String loginTypes) {
        TokenStore.token = "token";
        server.tokens.put("token", "device");
        AppUtil.saveConfigResponse(ApiClient.GSON.fromJson("{configVo:{loginTypes:" + loginTypes + "}}", ConfigResponse.class));
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private PhoneLoginActivity phoneScreen() {
        LoginActivity login = loginScreen("[0]");
        login.binding.termsCheckBox.setChecked(true);
        tap(login.binding.optionOneLy);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        phone.binding.phoneEdit.setText(PHONE);
        return phone;
    }

    @Test
    public void theLauncherOpensLoginWhoseQqRowLogsInThroughSignIn() throws Exception {
        String home = home();
        AppUtil.setFirst(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStarted()).setup().get();
        assertEquals(View.VISIBLE, login.binding.optionOneLy.getVisibility());
        assertEquals(View.VISIBLE, login.binding.optionThreeLy.getVisibility());
        login.binding.termsCheckBox.setChecked(true);
        tap(login.binding.optionTwoLy);
        assertEquals(home, awaitStarted().getComponent().getClassName());
        assertEquals(server.users.keySet().iterator().next().longValue(), AppUtil.getLoginResponse().getUserVo().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void onlyTheConfigsTypesShowAndUncheckedTermsGoNoFurther() {
        LoginActivity login = loginScreen("[1]");
        assertEquals(View.GONE, login.binding.optionOneLy.getVisibility());
        assertEquals(View.GONE, login.binding.optionThreeLy.getVisibility());
        tap(login.binding.optionTwoLy);
        assertEquals(LoginActivity.TERMS_TIP, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void aSentCodeLogsInAndGetCodeWaitsOutItsCountDown() throws Exception {
        String home = home();
        PhoneLoginActivity phone = phoneScreen();
        tap(phone.binding.getCodeTv);
        await(() -> "60s".contentEquals(phone.binding.getCodeTv.getText()));
        String first = LoginEndpoints.codes.get(PHONE);
        tap(phone.binding.getCodeTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhoneLoginActivity.COUNT_DOWN_MILLIS - 1000));
        assertEquals(first, LoginEndpoints.codes.get(PHONE));
        assertFalse(phone.binding.getCodeTv.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PhoneLoginActivity.GET_CODE, phone.binding.getCodeTv.getText().toString());
        tap(phone.binding.getCodeTv);
        await(() -> !first.equals(LoginEndpoints.codes.get(PHONE)));

        ((EditText) phone.findViewById(R.id.codeEdit)).setText(LoginEndpoints.codes.get(PHONE));
        tap(phone.binding.copyPhoneTv);
        assertEquals(home, awaitStarted().getComponent().getClassName());
        assertEquals(PHONE, server.users.get(AppUtil.getLoginResponse().getUserVo().getUserId()).phone);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        PhoneLoginActivity phone = phoneScreen();
        tap(phone.binding.getCodeTv);
        await(() -> LoginEndpoints.codes.containsKey(PHONE));
        String wrong = String.format("%06d", (Integer.parseInt(LoginEndpoints.codes.get(PHONE)) + 1) % 1_000_000);
        ((EditText) phone.findViewById(R.id.codeEdit)).setText(wrong);
        tap(phone.binding.copyPhoneTv);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void aMalformedNumberIsRefusedAndBackCloses() {
        PhoneLoginActivity phone = phoneScreen();
        phone.binding.phoneEdit.setText("2380013800");
        tap(phone.binding.getCodeTv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginEndpoints.codes.isEmpty());
        tap(phone.binding.backIv);
        assertTrue(phone.isFinishing());
    }
}
