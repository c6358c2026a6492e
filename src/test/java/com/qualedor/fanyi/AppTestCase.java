package com.qualedor.fanyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.base.model.AdvertModel;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.qualedor.fanyi.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import bus.MessageBus;
import manager.ActivityStack;
import manager.TokenStore;
import stubserver.StubServer;
import vip.VipDialog;

/**
 * Runs each test against a fresh server stand-in on a free port, with the app's static state
 * reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer(0);
        ApiClient.baseUrl = server.url();
        TokenStore.token = null;
        AppUtil.advertModel = new AdvertModel();
        LauncherActivity.isClickShortcut = false;
        VipDialog.shown = false;
        clear(ActivityStack.class, null, "ACTIVITIES");
        clear(MessageBus.class, MessageBus.getInstance(), "subscribers");
    }

    @After
    public void stopServer() {
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Gives the app a token the server knows, as the launch does. */
    protected void authorize() {
        TokenStore.token = "device-token";
        server.tokens.put(TokenStore.token, "device");
    }

    /** Taps a view and runs what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next activity started, waiting for it. */
    protected Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in a new server user, VIP or not, as the app stores it. */
    protected StubServer.User logIn(boolean vip) {
        StubServer.User user = server.addUser();
        user.vip = vip;
        user.vipEndTime = vip ? "2099-12-31" : null;
        AppUtil.saveLoginResponse(ApiClient.GSON.fromJson(StubServer.login(user), com.belnorex.base.model.LoginModel.class));
        return user;
    }

    private static void clear(Class<?> type, Object owner, String field) throws ReflectiveOperationException {
        Field list = type.getDeclaredField(field);
        list.setAccessible(true);
        ((List<?>) list.get(owner)).clear();
    }
}
