package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment services (Alipay, WeChat Pay, bank card), which are not rebuilt: it
 * takes the order and always answers, on the main thread, that it was not paid.
 */
public final class Billing {
    public interface Callback {
        void onResult(boolean paid);
    }

    private Billing() {
    }

    public static void pay(Activity activity, String orderNo, int payType, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }
}
