/*
 * Stores the config and the login as Gson JSON strings in PropertiesUtil, and parses them again on
 * every read. The login checks and the VIP checks therefore always reflect the latest save.
 * PropertiesUtil.init must run before any of these methods.
 */
package com.belnorex.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.belnorex.base.model.AdvertModel;
import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.model.LoginModel;
import com.belnorex.base.net.ApiClient;

/**
 * The app's shared state: the advert switches loaded at launch, and the stored config and login.
 */
public class AppUtil {
    private static final String KEY_FIRST = "KEY_FIRST";
    private static final String KEY_CONFIG = "KEY_CONFIG";
    private static final String KEY_LOGIN = "KEY_LOGIN";

    /** Loaded with the config at launch; every switch is off until then. */
    public static AdvertModel advertModel = new AdvertModel();

    /**
     * Reads true until setFirst(false) has been stored.
     */
    public static boolean isFirst() {
        return PropertiesUtil.getInstance().getBoolean(KEY_FIRST, true);
    }

    public static void setFirst(boolean first) {
        PropertiesUtil.getInstance().setBoolean(KEY_FIRST, first);
    }

    public static void saveConfigResponse(ConfigResponse response) {
        PropertiesUtil.getInstance().setString(KEY_CONFIG, ApiClient.GSON.toJson(response));
    }

    public static ConfigResponse config() {
        // With nothing stored, this parses "{}" and returns a config whose configVo is null.
        return ApiClient.GSON.fromJson(PropertiesUtil.getInstance().getString(KEY_CONFIG, "{}"), ConfigResponse.class);
    }

    public static void saveLoginResponse(LoginModel loginModel) {
        PropertiesUtil.getInstance().setString(KEY_LOGIN, ApiClient.GSON.toJson(loginModel));
    }

    public static LoginModel getLoginResponse() {
        // With nothing stored, "{}" keeps LoginModel's default empty user, whose id is 0, so
        // callers can chain getUserVo safely.
        return ApiClient.GSON.fromJson(PropertiesUtil.getInstance().getString(KEY_LOGIN, "{}"), LoginModel.class);
    }

    public static boolean isLogin() {
        // A user id of 0 means no login. AccountState.clear stores a fresh LoginModel for exactly
        // this reason.
        return getLoginResponse().getUserVo().getUserId() != 0;
    }

    /** "开通会员" for a user who isn't VIP, else the VIP expiry date. */
    public static String getVipBtText() {
        LoginModel.UserVoBean user = getLoginResponse().getUserVo();
        // The VIP expiry is shown exactly as the server sent it.
        return user.isVip() ? user.getVipEndTime() : "开通会员";
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // After replacing the clipboard content, confirms the copy with a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastCommon.showMyToast(context, "复制成功");
    }

    public static void shareTextToSystem(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Opens the system chooser, so the user picks which app shares the text.
        context.startActivity(Intent.createChooser(send, "分享到"));
    }
}
