package com.qualedor.fanyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's start on this machine (the README's start command; not a test): the server stand-in
 * on the port of the app's server_url, then LauncherActivity under Robolectric as the host,
 * following each screen it starts and printing what the screen shows. A dialog is printed and
 * its positive button pressed, as a user agreeing would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        try {
            Intent next = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                    "com.qualedor.fanyi.activity.LauncherActivity");
            for (int screens = 0; next != null && screens < 10; screens++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                next = follow(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Prints the screen and its dialogs until it starts another screen or has nothing more to do. */
    private static Intent follow(Activity activity) throws InterruptedException {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        Dialog seen = null;
        for (int tick = 0; tick < 300; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
                if (dialog instanceof AlertDialog) {
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
            Thread.sleep(10);
        }
        System.out.println("   (stays on this screen)");
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
