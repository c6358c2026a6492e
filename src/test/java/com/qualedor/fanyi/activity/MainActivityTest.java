/*
 * Drives the home screen, MainActivity, under Robolectric: open builds it, tap clicks a view by id
 * and idles the main looper, and each test then checks the next started intent or ARouter route,
 * the latest dialog or toast, or which screens are finishing. Any setup the screen reads when it
 * is created, such as logIn, LauncherActivity.isClickShortcut or the advert model, must run before
 * open.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belnorex.base.model.AdvertModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.module_mine.activity.FeedbackActivity;
import com.qualedor.fanyi.HomeTestCase;
import com.qualedor.fanyi.R;
import com.yy.permission_module.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bus.MessageBus;
import collection.CollectionItem;
import collection.CollectionManager;
import dialog.LoadingDialog;
import pay.PayResultEvent;
import photo.PhotoDialog;
import stubserver.StubServer;
import vip.VipDialog;

public class MainActivityTest extends HomeTestCase {
    private static final String VIP = "com.belnorex.login_vip_module.activity.VipActivity";
    private static final String TRANSLATE = "com.belnorex.module_translate.activity.";
    private static final String HINT = "再点击一次退出应用程序";
    private MainActivity home;

    private void open() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling runs what the click posted, so started intents, dialogs and toasts are visible to the
     * next assertion.
     */
    private void tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls onKeyDown directly with a back key-down, so each call runs the screen's own back
     * handling.
     */
    private void back() {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the drawer's slide: Robolectric draws nothing, so nothing else steps it. */
    private boolean slideDrawer(int id) {
        tap(id);
        // Sixty 16 ms steps give about 960 ms of looper time, and each step also calls
        // computeScroll to advance the drawer's scroller; the result is the right-hand drawer's
        // state.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.binding.drawerLayout.computeScroll();
        }
        return home.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * A second live screen whose isFinishing shows whether an action closes other screens as well
     * as home.
     */
    private static VersionActivity otherScreen() {
        return Robolectric.buildActivity(VersionActivity.class).setup().get();
    }

    @Test
    public void everyItemOpensItsScreen() throws Exception {
        logIn(false);
        open();
        assertEquals("开通会员", home.binding.tvVip.getText().toString());
        assertEquals("拍照翻译", ((TextView) home.binding.recyclerView.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        assertTrue(slideDrawer(R.id.mOpenDrawerIv));
        assertFalse(slideDrawer(R.id.mCloseDrawerIv));
        tap(R.id.mVipLy);
        assertRouted(VIP);
        tap(R.id.mChaoShanLy);
        assertRouted(TRANSLATE + "ChaoShanTranslateActivity");
        tap(R.id.mCollectionLy);
        assertStarted(CollectionActivity.class);
        tap(R.id.mFeedbackTv);
        assertStarted(FeedbackActivity.class);
        // The five pages start ProtocolActivity with jumpType 3 to 7 in this order, e.g.
        // mPersonalInfoTv at i = 2 expects 5; a missing extra reads as 0 and fails.
        int[] pages = {R.id.mServiceAgreementTv, R.id.mPrivacyPolicyTv, R.id.mPersonalInfoTv, R.id.mThirdSdkTv, R.id.mChildRulesTv};
        for (int i = 0; i < pages.length; i++) {
            tap(pages[i]);
            assertEquals(3 + i, assertStarted(ProtocolActivity.class).getIntExtra("jumpType", 0));
        }
        tap(R.id.mAppPermissionTv);
        assertStarted(PermissionsActivity.class);
        tap(R.id.mAboutVersionTv);
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, assertStarted(VersionActivity.class)).setup().get();
        assertEquals("翻译\n版本 1.0.0", version.binding.tvVersion.getText().toString());
    }

    @Test
    public void theDebounceHoldsEveryDebouncedItemForTwoSeconds() throws Exception {
        open();
        tap(R.id.mTextTranslateLy);
        assertRouted(TRANSLATE + "InputTranslateActivity");
        tap(R.id.mRecordTranslateLy);
        // This tap falls within two seconds of the first; peek leaves the queue as it is while
        // confirming that nothing was started.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        // Real time, just past the two-second window.
        Thread.sleep(2100);
        tap(R.id.mRecordTranslateLy);
        assertRouted(TRANSLATE + "RecordTranslateActivity");
    }

    @Test
    public void theCameraAsksForThePermissionThenTheVipGate() throws Exception {
        logIn(false);
        open();
        tap(R.id.mPhotoTranslateLy);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Discards what the tap started, so assertRouted sees only what follows the permission
        // result.
        shadowOf(app).getNextStartedActivity();
        // No system prompt runs here, so the grant is set on the shadow app and the result is
        // delivered by a direct call; a non-VIP user then meets the VIP route.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertRouted(VIP);
    }

    @Test
    public void thePhotoDialogLeadsAVipToTheCamera() {
        logIn(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        open();
        tap(R.id.mPhotoDialogLy);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        press(false);
        assertStarted(CameraXActivity.class);
    }

    @Test
    public void aShortcutLaunchOffersVipOnce() {
        LauncherActivity.isClickShortcut = true;
        open();
        assertEquals("开通会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // VipDialog.shown stays true until AppTestCase's next setup, so a second open offers
        // nothing; resetting ShadowDialog lets the null check see only that open's dialogs.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOffersVipOnceThenHintsThenASecondPressWithinTwoSecondsClosesAll() throws Exception {
        AppUtil.advertModel = ApiClient.GSON.fromJson("{\"switchVo\":{\"hasVip\":true}}", AdvertModel.class);
        VersionActivity other = otherScreen();
        open();
        back();
        assertTrue(VipDialog.shown && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        back();
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
        // Waiting past two seconds lets the first hint lapse, and the toast reset lets the next
        // check see a new one; only the fourth press, within two seconds of the third, finishes
        // both screens.
        Thread.sleep(2100);
        ShadowToast.reset();
        back();
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing() && other.isFinishing());
    }

    @Test
    public void theDialogCancelsOrCancelsTheAccountDeletingFavouritesAndTheServerUser() throws Exception {
        StubServer.User user = logIn(true);
        VersionActivity other = otherScreen();
        open();
        CollectionManager.save(new CollectionItem(1, "你好", "hello"), user.id);
        tap(R.id.mLogoutTv);
        assertFalse(press(true).isShowing());
        assertTrue(AppUtil.isLogin() && !home.isFinishing());
        // Reopens the dialog after cancelling; on confirm the favourites are gone before the
        // server answers, while the LoadingDialog is still the latest dialog.
        home.showLogoutDialog(false);
        press(false);
        assertEquals(0, CollectionManager.getCount(user.id));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // Only after the server answers and the login is cleared are the server user gone, the
        // loading dialog hidden and every screen finishing.
        await(() -> !AppUtil.isLogin());
        assertFalse(server.users.containsKey(user.id) || ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.showedToast("注销成功") && home.isFinishing() && other.isFinishing());
        assertRouted("com.belnorex.login_vip_module.activity.LoginActivity");
    }

    @Test
    public void aRefusedCancellationShowsTheServersMessage() throws Exception {
        logIn(false);
        // With no server users, the logged-in user is unknown to the server, so the cancellation
        // is refused with the server's message and the local login and screen stay.
        server.users.clear();
        open();
        tap(R.id.mCancelAccountTv);
        press(false);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppUtil.isLogin() && !home.isFinishing());
    }

    @Test
    public void aPayResultClosesEveryScreenButHome() {
        open();
        VersionActivity other = otherScreen();
        // Idling delivers the event on the main thread; the screen opened after home finishes
        // while home stays.
        MessageBus.getInstance().post(new PayResultEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing() && !home.isFinishing());
    }

    @Test
    public void aLoggedInLaunchReachesHomeWithTheVipExpiry() throws Exception {
        logIn(true);
        // The launcher's started intent is awaited and used to build the home screen, whose label
        // shows the VIP end date that logIn set, followed by a new line.
        AppUtil.setFirst(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        home = Robolectric.buildActivity(MainActivity.class, awaitStarted()).setup().get();
        assertEquals("2099-12-31\n到期", home.binding.tvVip.getText().toString());
    }
}
