package com.qualedor.fanyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.ConfirmDialog;

/** Helpers of the home and settings tests. */
public abstract class HomeTestCase extends AppTestCase {
    /** A device token, as the launch gets one; ARouter shows a route it lacks. */
    @Before
    public void launched() {
        authorize();
        ARouter.openDebug();
    }

    /** The screen at an ARouter path was opened. */
    protected void assertRouted(String className) throws InterruptedException {
        assertEquals(className, awaitStarted().getComponent().getClassName());
    }

    protected Intent assertStarted(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Presses cancel or confirm in the showing ConfirmDialog. */
    protected static ConfirmDialog press(boolean cancel) {
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cancel ? R.id.btnCancel : R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
