package com.belnorex.base.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import enums.VipType;

/**
 * The VIP gate: a VIP feature runs only for a user whose stored login is VIP; anyone else is
 * sent to the VIP page.
 */
public class VipUtil {
    private static final VipUtil INSTANCE = new VipUtil();

    public interface Callback {
        void onCanUse();
    }

    public static VipUtil getInstance() {
        return INSTANCE;
    }

    public void checkCanUseVipFunction(Activity activity, Callback callback) {
        if (AppUtil.getLoginResponse().getUserVo().isVip()) {
            callback.onCanUse();
        } else {
            ARouter.getInstance().build("/login_vip/vip")
                    .withInt("router_param_vip_type", VipType.normal.getValue())
                    .navigation(activity);
        }
    }
}
