package vip;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import enums.VipType;

/**
 * Offers the VIP page. Shown from Back on the home screen it is shown once: shown stays set.
 */
public class VipDialog {
    public static boolean shown = false;

    private final Activity activity;

    public VipDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(boolean fromBack) {
        if (fromBack) {
            shown = true;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开通会员")
                .setMessage("开通会员，畅享拍照、语音和潮汕话翻译")
                .setPositiveButton("立即开通", (d, which) -> ARouter.getInstance().build("/login_vip/vip")
                        .withInt("router_param_vip_type", VipType.normal.getValue())
                        .navigation(activity))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
