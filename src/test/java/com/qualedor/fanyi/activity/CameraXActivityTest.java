/*
 * Tests the camera screen with CameraX running on Robolectric's camera service. One test registers
 * a back camera and waits until CameraX has bound its preview and capture use cases. It then
 * checks that a capture leaves exactly one JPEG in cameraDir while the loading dialog shows. With
 * no camera registered, the other test checks the capture failure, the language swap, the gallery
 * hand-off to AlbumDispalyActivity and closing.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;

public class CameraXActivityTest extends PhotoTestCase {
    @After
    public void shutDownCameraX() throws Exception {
        // The camera provider belongs to the whole process. Waiting for its shutdown lets the next
        // test set up CameraX again against its own cameras.
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get();
    }

    private CameraXActivity open() {
        return Robolectric.buildActivity(CameraXActivity.class).setup().get();
    }

    /** Robolectric's camera service gets a back camera with JPEG and preview sizes. */
    private void addBackCamera() {
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Every format gets a large and a small output size, so CameraX can fit both a preview and
        // a capture.
        for (int format : new int[]{0x21, 0x22, 0x23}) { // the HAL's JPEG, private and YUV formats
            sizes.addOutputSize(format, new Size(1600, 1200)).addOutputSize(format, new Size(320, 240));
        }
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // The camera is registered under id "0" before open, so CameraX finds it when it starts.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
    }

    @Test
    public void theBackCameraPreviewsAndACaptureIsAJpegInTheCache() throws Exception {
        addBackCamera();
        CameraXActivity activity = open();
        // imageCapture exists before it is bound to a camera, so the test also waits for getCamera
        // to be non-null.
        await(() -> activity.imageCapture != null && activity.imageCapture.getCamera() != null);
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.preview.getCamera().getCameraInfo().getLensFacing());

        click(activity.binding.capture);
        String[] saved = cameraDir().list();
        // The click runs the posted work, so the saved file is already in the directory when it is
        // counted.
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].endsWith(".jpeg"));
        assertTrue(activity.loadingDialog.isShowing());
    }

    @Test
    public void withNoCameraACaptureFailsAndSwapCloseAndGalleryWork() throws Exception {
        CameraXActivity activity = open();
        await(() -> activity.imageCapture != null);
        click(activity.binding.capture);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Photo capture failed"));
        // Without a camera the capture fails with a toast and the loading dialog is dismissed.
        assertFalse(activity.loadingDialog.isShowing());

        click(activity.binding.swap);
        // One swap turns the default 中文>英语 into 英语>中文, and isSwapped reports the same.
        assertEquals("英语>中文", activity.binding.sourceText.getText() + ">" + activity.binding.targetText.getText());
        assertTrue(CameraXActivity.isSwapped(activity));

        click(activity.binding.gallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File picked = photo(app.getFilesDir(), "picked.jpeg");
        // Hands the pick back as a file URI. The screen then starts AlbumDispalyActivity
        // asynchronously with that file's path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent album = awaitStarted();
        assertEquals(AlbumDispalyActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(picked.getPath(), album.getStringExtra("IMAGEPATH_ALBUM"));

        click(activity.binding.close);
        // Close finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
