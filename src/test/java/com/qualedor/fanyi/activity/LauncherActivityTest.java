/*
 * Tests the launch screen. On first run it shows a consent dialog. It then fetches a device token
 * and the config from the test server, may register an uninstall shortcut, refreshes a stored
 * login, may show the ad page, and reports an unreachable server. Switches set on the server
 * before launch decide the route, and awaitStarted catches the screen the launcher opens, which is
 * compared by class name. The launch() overload marks first run as done so that the consent dialog
 * does not block the flow.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.module_advert.activity.AdLauncherActivity;
import com.qualedor.fanyi.AppTestCase;
import com.qualedor.fanyi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import manager.TokenStore;

public class LauncherActivityTest extends AppTestCase {
    private static final String LOGIN = "com.belnorex.login_vip_module.activity.LoginActivity";
    private static final String MAIN = "com.qualedor.fanyi.activity.MainActivity";

    private LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private LauncherActivity launch() {
        // Marking first run as done skips the consent dialog, so the launch goes straight to its
        // network calls.
        AppUtil.setFirst(false);
        return launch(new Intent());
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disagreeingWithThePrivacyDialogClosesAndLoadsNothing() {
        // First run is not marked as done, so the consent dialog shows.
        LauncherActivity activity = launch(new Intent());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // After refusing, no token was ever requested and the first-run flag is still set.
        assertTrue(server.tokens.isEmpty());
        assertTrue(AppUtil.isFirst());
    }

    @Test
    public void agreeingStoresConsentAndTheNextLaunchAsksNoMore() throws Exception {
        launch(new Intent());
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(AppUtil.isFirst());
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());

        // Clearing the dialog record makes the null check apply only to the second launch.
        ShadowDialog.reset();
        launch(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTokenThenTheFilteredConfigAreStored() throws Exception {
        launch();
        awaitStarted();
        assertTrue(server.tokens.containsKey(TokenStore.token));
        ConfigResponse.ConfigVoBean config = AppUtil.config().getConfigVo();
        // Both the pay types and the login types stored in the config must be exactly 0, 1, 2 in
        // that order.
        assertEquals(Arrays.asList(0, 1, 2), config.getPayTypeModels().stream()
                .map(ConfigResponse.ConfigVoBean.PayWayModel::getPayType).collect(Collectors.toList()));
        assertEquals(Arrays.asList(0, 1, 2), config.getLoginTypes());
    }

    @Test
    public void theUninstallSwitchRegistersAShortcutWhoseLaunchIsNoticed() throws Exception {
        server.hasUninstall = true;
        LauncherActivity activity = launch();
        awaitStarted();
        List<ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // The first dynamic shortcut carries the label the server sent.
        assertEquals(server.uninstallText, shortcuts.get(0).getShortLabel().toString());

        // Launching through the shortcut's intent sets the static isClickShortcut, which
        // AppTestCase resets before each test.
        launch(shortcuts.get(0).getIntent());
        assertTrue(LauncherActivity.isClickShortcut);
    }

    @Test
    public void whoIsNotLoggedInGoesToLogin() throws Exception {
        launch();
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredLoginIsRefreshedThenGoesHome() throws Exception {
        logIn(true);
        // The VIP end date changes on the server after the login is stored, so 2100-01-01 can only
        // come from the refresh.
        server.users.values().iterator().next().vipEndTime = "2100-01-01";
        launch();
        assertEquals(MAIN, awaitStarted().getComponent().getClassName());
        assertEquals("2100-01-01", AppUtil.getVipBtText());
    }

    @Test
    public void aRefusedRefreshClearsTheLoginAndGoesToLogin() throws Exception {
        logIn(false);
        // With no users left the server refuses the refresh. The launcher clears the login and
        // shows an expiry toast.
        server.users.clear();
        launch();
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void theLaunchPageShowsTheAdThenGoesOnToTheTarget() throws Exception {
        server.hasLaunchPage = true;
        logIn(false);
        launch();
        Intent ad = awaitStarted();
        assertEquals(AdLauncherActivity.class.getName(), ad.getComponent().getClassName());
        AdLauncherActivity activity = Robolectric.buildActivity(AdLauncherActivity.class, ad).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
        // Advancing the clock by SHOW_MILLIS ends the ad. The ad screen then opens MAIN and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdLauncherActivity.SHOW_MILLIS));
        assertEquals(MAIN, awaitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheNetworkError() throws Exception {
        // With the server stopped, the token request fails and the network_error text is shown as
        // a toast.
        server.stop();
        LauncherActivity activity = launch();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
