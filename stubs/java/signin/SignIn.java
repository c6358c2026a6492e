package signin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Stand-in for the QQ and WeChat sign-in services, which are not rebuilt: it asks nothing and
 * answers, on the main thread, with an authorisation code for this device and login type, which
 * the app's server turns into a login.
 */
public final class SignIn {
    public interface Callback {
        void onAuthorized(String authCode);
    }

    private SignIn() {
    }

    public static void authorize(Activity activity, int loginType, Callback callback) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthorized(loginType + ":" + device));
    }
}
