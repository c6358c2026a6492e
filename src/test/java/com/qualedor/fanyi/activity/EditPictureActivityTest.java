/*
 * Tests the screen that shows a photo before translating it, and AlbumDispalyActivity, which is
 * read through the same binding fields. Photos come from PhotoTestCase: capture() writes into the
 * camera cache, and photo() writes anywhere. A translate tap sends the image to the server.
 * assertTranslated then waits for PhotoTranslateActivity and compares its target text with
 * Recognizer.translate of the source text, so the expectation follows the server's own rule.
 * Cached photos are deleted when the screen is left, while gallery images are kept.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.fanyi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.function.Consumer;

import stubserver.Recognizer;

public class EditPictureActivityTest extends PhotoTestCase {
    /**
     * start returns the controller so that one test can drive the lifecycle to destroy. With
     * change true the labels start at 英语>中文, and with false the source is 中文.
     */
    private ActivityController<EditPictureActivity> start(File photo, boolean change) {
        return Robolectric.buildActivity(EditPictureActivity.class, new Intent()
                .putExtra("CACHE_FILE_PATH", photo.getPath()).putExtra("change", change)).setup();
    }

    private EditPictureActivity open(File photo, boolean change) {
        return start(photo, change).get();
    }

    private static String labels(EditPictureActivity activity) {
        return activity.binding.sourceText.getText() + ">" + activity.binding.targetText.getText();
    }

    /** The result screen opened with the photo's text translated between the codes. */
    private void assertTranslated(String title, String from, String to) throws Exception {
        Intent result = awaitStarted();
        assertEquals(PhotoTranslateActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(title, result.getStringExtra("title"));
        String src = result.getStringExtra("src");
        // The recognized source text starts with the prefix the server gives for the test image.
        assertTrue(src, src.startsWith("图片40x30"));
        assertEquals(Recognizer.translate(src, from, to), result.getStringExtra("dst"));
    }

    @Test
    public void aCaptureIsTranslatedBetweenTheShownLanguagesAndItsFileDeleted() throws Exception {
        File photo = capture();
        EditPictureActivity activity = open(photo, true);
        assertEquals("英语>中文", labels(activity));
        click(activity.binding.swap);
        assertEquals("中文>英语", labels(activity));

        click(activity.binding.translate);
        assertTranslated("拍照翻译结果", "zh", "en");
        // After translating, the cached capture is deleted and the screen finishes.
        assertFalse(photo.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedLanguageReachesThePresenter() throws Exception {
        EditPictureActivity activity = open(capture(), false);
        click(activity.binding.targetText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.labguageRv);
        // Position 2 in the target picker is Japanese, code "jp".
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("jp", activity.presenter.targetLanguage.getCode());
        assertEquals("中文>日语", labels(activity));
        assertFalse(dialog.isShowing());

        // the pickers' shared cooldown: no second dialog until it ends
        click(activity.binding.sourceText);
        // A tap during the cooldown opens no new dialog, so the latest dialog is still the one
        // just closed.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        await(() -> activity.canPickLanguage);
        click(activity.binding.sourceText);
        Dialog source = ShadowDialog.getLatestDialog();
        // The first child beside the list closes the picker without a choice, so the source stays
        // zh.
        click(((ViewGroup) source.findViewById(R.id.labguageRv).getParent()).getChildAt(0));
        assertFalse(source.isShowing());
        assertEquals("zh", activity.presenter.sourceLanguage.getCode());
    }

    @Test
    public void aFailedTranslationAsksToRetry() throws Exception {
        // The server stops before the screen opens, so translation fails. The screen stays open so
        // the user can retry.
        server.stop();
        EditPictureActivity activity = open(capture(), false);
        click(activity.binding.translate);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("翻译失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelDiscardAndBackDeleteTheCachedFile() throws Exception {
        // There are three ways out: cancel, discard, and the back key, whose onKeyDown must report
        // the event as handled.
        List<Consumer<EditPictureActivity>> waysOut = Arrays.asList(a -> click(a.binding.cancel), a -> click(a.binding.discard),
                a -> assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        for (Consumer<EditPictureActivity> wayOut : waysOut) {
            File photo = capture();
            ActivityController<EditPictureActivity> controller = start(photo, false);
            EditPictureActivity activity = controller.get();
            wayOut.accept(activity);
            assertFalse(photo.exists());
            assertTrue(activity.isFinishing());
            // the scan ticks end with the screen: its timer takes no more tasks
            controller.pause().stop().destroy();
            // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled,
            // so this throw shows that destroy cancelled refreshTimer.
            assertThrows(IllegalStateException.class, () -> activity.refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        }
    }

    @Test
    public void aGalleryImageIsTranslatedFromACopyAndKept() throws Exception {
        File picked = photo(app.getFilesDir(), "picked.jpeg");
        AlbumDispalyActivity activity = Robolectric.buildActivity(AlbumDispalyActivity.class,
                new Intent().putExtra("IMAGEPATH_ALBUM", picked.getPath())).setup().get();
        assertEquals("中文>英语", labels(activity));
        // The image loads asynchronously, so the test waits for the drawable before tapping
        // translate.
        await(() -> activity.binding.image.getDrawable() != null);

        click(activity.binding.translate);
        assertTranslated("照片翻译结果", "zh", "en");
        assertTrue(picked.exists());
        // The picked file survives. No copy is left in the camera directory.
        assertEquals(0, cameraDir().list().length);
    }
}
