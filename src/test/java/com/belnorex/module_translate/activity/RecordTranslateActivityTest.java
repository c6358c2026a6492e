/*
 * Drives the voice-translation screen under Robolectric. Each test logs in a user, then grants the
 * microphone and sets a token the server accepts. It feeds the microphone the fixed samples from
 * TranslateScreens.speak, then taps the record, picker, collect, copy, share and delete views. The
 * finish button of the recording dialog sends the audio to the test server. Results arrive
 * asynchronously, so the tests poll with await before reading the source and target views. The
 * denied-microphone test builds the screen without granting the permission, so it can answer the
 * permission request itself.
 */
package com.belnorex.module_translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.ActivityRecordTranslateBinding;
import com.qualedor.fanyi.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import collection.CollectionManager;
import stubserver.StubServer;

public class RecordTranslateActivityTest extends AppTestCase {
    /**
     * The recognized text reports a byte count, which depends on how long recording ran, and a
     * volume of 12345, the size of the loudest sample that speak feeds in.
     */
    private static final String HEARD = "语音\\d+字节，音量12345";

    /**
     * The permission, the token and the audio source are all put in place before setup runs the
     * activity's lifecycle.
     */
    private RecordTranslateActivity open() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        authorize();
        TranslateScreens.speak();
        return Robolectric.buildActivity(RecordTranslateActivity.class).setup().get();
    }

    /** Records for two and a half seconds and taps finish. */
    private static Dialog record(View button) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Advancing the main looper by 2500 ms of simulated time makes the dialog's clock read
        // 00:02, so part-seconds are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.shijian)).getText().toString());
        dialog.findViewById(R.id.mFinishTv).performClick();
        return dialog;
    }

    private static String labels(ActivityRecordTranslateBinding b) {
        // Gives source caption, left button, target caption and right button in that order, so one
        // assertion checks a swap. The default is "中文/中文/英语/英语".
        return b.mSrcLgTv.getText() + "/" + b.mRecordLeftTv.getText() + "/" + b.mDstLgTv.getText() + "/" + b.mRecordRightTv.getText();
    }

    @Test
    public void aLeftRecordingIsHeardTranslatedCollectedCopiedAndDeleted() throws Exception {
        StubServer.User user = logIn(true);
        RecordTranslateActivity activity = open();
        ActivityRecordTranslateBinding b = activity.binding;
        Dialog dialog = record(b.mRecordLeftTv);
        // The left button records in the source language, so the dialog asks for Chinese. The
        // finish tap inside record has already dismissed it.
        assertEquals("请说中文", ((TextView) dialog.findViewById(R.id.mTitleTv)).getText().toString());
        assertFalse(dialog.isShowing());
        await(() -> b.mResultDstTv.length() > 0);
        String heard = b.mResultSrcTv.getText().toString();
        assertTrue(heard, heard.matches(HEARD));
        // The server's translation is the prefix "[zh→en] " followed by the source reversed, so
        // the expected text is built from what was heard.
        assertEquals("[zh→en] " + new StringBuilder(heard).reverse(), b.mResultDstTv.getText().toString());

        // colltionDst and collectionDst take turns being visible. Tapping the first stores the
        // heard text in the user's collection. Tapping the second removes it again, which brings
        // the count back to 0.
        b.colltionDst.performClick();
        assertEquals(heard, CollectionManager.getCollections(user.id).get(0).src);
        assertEquals(View.VISIBLE, b.collectionDst.getVisibility());
        b.collectionDst.performClick();
        assertEquals(0, CollectionManager.getCount(user.id));
        assertEquals(View.VISIBLE, b.colltionDst.getVisibility());
        activity.findViewById(R.id.copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        b.deleteButton.performClick();
        // Joining both views checks that delete emptied the source and the result together.
        assertEquals("", b.mResultSrcTv.getText().toString() + b.mResultDstTv.getText());
    }

    @Test
    public void thePickersSetEachLanguageAndShareSendsTheTranslation() throws Exception {
        logIn(true);
        RecordTranslateActivity activity = open();
        ActivityRecordTranslateBinding b = activity.binding;
        b.mSrcLgTv.performClick();
        // Position 6 of the picker is 法语. Position 2 in the target picker gives 粤语, as the labels
        // assertion shows.
        TranslateScreens.pick(6);
        // The test waits until canClick is true again before tapping the next picker.
        await(() -> activity.canClick);
        b.mDstLgTv.performClick();
        TranslateScreens.pick(2);
        assertEquals("法语/法语/粤语/粤语", labels(b));
        await(() -> activity.canClick);
        // The result is set directly so the shared text is known. Share starts a chooser that
        // wraps the send intent in EXTRA_INTENT.
        b.mResultDstTv.setText("bonjour");
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("bonjour", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRightRecordingSwapsTheLanguagesAndTheResultSwapsThemBack() throws Exception {
        logIn(true);
        RecordTranslateActivity activity = open();
        ActivityRecordTranslateBinding b = activity.binding;
        b.mRecordRightTv.performClick();
        // Tapping the right button swaps the labels at once, before anything is recorded.
        assertEquals("英语/英语/中文/中文", labels(b));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请说英语", ((TextView) dialog.findViewById(R.id.mTitleTv)).getText().toString());
        // Finishing without advancing the clock still produces an English-to-Chinese translation.
        dialog.findViewById(R.id.mFinishTv).performClick();
        await(() -> b.mResultDstTv.length() > 0);
        assertTrue(b.mResultDstTv.getText().toString().startsWith("[en→zh] "));
        // Once the result arrives the captions swap back, and the presenter's source is zh again.
        assertEquals("中文/中文/英语/英语", labels(b));
        assertEquals("zh", activity.presenter.srcLanguage.getCode());
    }

    @Test
    public void aFailedRightRecordingSwapsTheLanguagesBackToo() throws Exception {
        logIn(true);
        RecordTranslateActivity activity = open();
        // The server stops after the screen is built, so only the translate request fails.
        server.stop();
        record(activity.binding.mRecordRightTv);
        await(() -> "翻译失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Even when translation fails, the swap made by the right button is undone.
        assertEquals("中文/中文/英语/英语", labels(activity.binding));
        assertEquals("en", activity.presenter.dstLanguage.getCode());
    }

    @Test
    public void aDeniedMicrophoneDoesNothing() {
        logIn(true);
        TranslateScreens.speak();
        // No permission is granted here, so the tap asks for RECORD_AUDIO, and the test answers
        // with a denial.
        RecordTranslateActivity activity = Robolectric.buildActivity(RecordTranslateActivity.class).setup().get();
        activity.binding.mRecordRightTv.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial there is no dialog and no toast, and the right button's swap never
        // happens.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("中文/中文/英语/英语", labels(activity.binding));
    }
}
