/*
 * Builds one consent dialog in the constructor and shows it on show(); each button press runs
 * exactly one of the two callbacks.
 */
package privacy;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks for consent to the service agreement and privacy policy before anything is loaded.
 */
public class PrivacyDialog {
    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    private final AlertDialog dialog;

    public PrivacyDialog(Context context, Callback callback) {
        // Not cancelable, so Back or an outside tap cannot close it without a choice.
        dialog = new AlertDialog.Builder(context)
                .setTitle("服务协议和隐私政策")
                .setMessage("请您阅读并同意《服务协议》和《隐私政策》后使用本应用。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> callback.onAgree())
                .setNegativeButton("不同意", (d, which) -> callback.onDisagree())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
