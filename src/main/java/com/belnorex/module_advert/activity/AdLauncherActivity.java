package com.belnorex.module_advert.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.module_advert.views.AdBottomBannerView;

import enums.LaunchTarget;

/**
 * The launch ad: it shows the ad stand-in for two seconds, then goes on to the launch target
 * (login or home) that the launcher passed.
 */
@Route(path = "/advert/launcher")
public class AdLauncherActivity extends Activity {
    public static final long SHOW_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new AdBottomBannerView(this, null));
        int target = getIntent().getIntExtra("router_param_ad_launcher_intent", LaunchTarget.login.getValue());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ARouter.getInstance().build(target == LaunchTarget.home.getValue() ? "/app/main" : "/login_vip/login")
                    .navigation(this);
            finish();
        }, SHOW_MILLIS);
    }
}
