/*
 * Robolectric tests of the settings view placed inside a host activity. Each row's tap is checked
 * by the dialog or screen it opens, along with logout, account cancellation, sending feedback and
 * the permissions list. row() clicks a row by its adapter position, so the expected screen for
 * each number follows the list's order.
 */
package com.belnorex.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.base.utils.AppUtil;
import com.belnorex.module_mine.activity.FeedbackActivity;
import com.belnorex.module_mine.view.SettingView;
import com.qualedor.fanyi.HomeTestCase;
import com.qualedor.fanyi.activity.ProtocolActivity;
import com.qualedor.fanyi.activity.VersionActivity;
import com.yy.permission_module.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import share.DialogShareApp;
import stubserver.StubServer;

/**
 * A tall screen lets the list lay out every row used here; a row that is not laid out has no view
 * holder, and row() would fail on it.
 */
@Config(qualifiers = "h1000dp")
public class SettingViewTest extends HomeTestCase {
    private VersionActivity host;
    private SettingView view;

    private void place() {
        host = Robolectric.buildActivity(VersionActivity.class).setup().get();
        view = new SettingView(host);
        host.setContentView(view);
        // Idling runs the posted work, so the list is laid out before any row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void row(int position) {
        RecyclerView rows = view.findViewById(R.id.mRv);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        place();
        row(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShareApp);
        // Confirming the share dialog sends a chooser that wraps the share text, which is checked
        // for 「翻译」.
        press(false);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("「翻译」"));
        row(1);
        assertStarted(FeedbackActivity.class);
        for (int position = 2; position <= 6; position++) {
            row(position);
            // Rows 2 to 6 all open the protocol page, each with jumpType one above its position,
            // so 3 to 7.
            assertEquals(position + 1, assertStarted(ProtocolActivity.class).getIntExtra("jumpType", 0));
        }
        row(7);
        assertStarted(PermissionsActivity.class);
        view.findViewById(R.id.mVipIv).performClick();
        assertRouted("com.belnorex.login_vip_module.activity.VipActivity");
    }

    @Test
    public void theAccountRowsAskFirstAndCancellingDeletesTheUserThenLogsOut() throws Exception {
        StubServer.User user = logIn(true);
        place();
        row(8);
        // Row 8's dialog, answered with press(true), closes and leaves the user logged in.
        assertFalse(press(true).isShowing());
        assertTrue(AppUtil.isLogin());
        row(9);
        // Confirming row 9 cancels the account: the server drops the user, the login is cleared,
        // the host finishes and the app routes to the login screen.
        press(false);
        await(() -> ShadowToast.showedToast("注销成功"));
        assertFalse(server.users.containsKey(user.id) || AppUtil.isLogin());
        assertTrue(host.isFinishing());
        assertRouted("com.belnorex.login_vip_module.activity.LoginActivity");
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsRefused() throws Exception {
        logIn(false);
        place();
        row(1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, assertStarted(FeedbackActivity.class)).setup().get();
        feedback.binding.btnSubmit.performClick();
        // Empty text is refused with a toast. After text is entered, submitting finishes the
        // screen and the server holds that one entry.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.binding.etContent.setText("潮汕话翻译很好用");
        feedback.binding.btnSubmit.performClick();
        await(feedback::isFinishing);
        assertEquals("[潮汕话翻译很好用]", server.feedback.toString());
    }

    @Test
    public void permissionsShowEachAskedPermissionAndWhetherItIsGranted() throws Exception {
        place();
        row(7);
        Intent intent = assertStarted(PermissionsActivity.class);
        // The camera is granted before the screen is built, so the list shows it as granted and
        // the others as not.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LinearLayout list = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get().binding.llPermissions;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        // Each row reads name：status, in the order the screen asks for them.
        assertEquals("INTERNET：未授权|CAMERA：已授权|RECORD_AUDIO：未授权|", shown.toString());
    }
}
