/*
 * Runs a camera screen that shows a back-camera preview, saves a captured photo as a timestamped
 * JPEG in an external cache folder and passes it on to EditPictureActivity. startCamera, called
 * from setupClickListeners during init, creates the photo folder and waits for the CameraX
 * provider; bindCamera then binds the preview and capture use cases to this activity's lifecycle.
 * takePhoto works only after that binding has set imageCapture. A gallery pick returns through
 * onActivityResult, which resolves the chosen URI to a file path and opens AlbumDispalyActivity
 * with it. The swapped flag is flipped by the swap button and forwarded to the next screen as the
 * "change" extra.
 */
package com.qualedor.fanyi.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.common.util.concurrent.ListenableFuture;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityCameraXBinding;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.utils.AntiShakeUtils;
import com.belnorex.base.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraXActivity extends BaseActivity<ActivityCameraXBinding> {
    /**
     * Stays null until bindCamera runs on the main thread, and takePhoto does nothing while it is
     * null.
     */
    public ImageCapture imageCapture;
    public ExecutorService cameraExecutor;
    public WindowMetricsCalculator windowMetricsCalculator;
    /**
     * Cache subfolder that createImageFile writes into; set once in startCamera.
     */
    public File photoDir;
    public Preview preview;
    /**
     * Keeps its previous value when handleImageResult recognises neither the URI's authority nor
     * its scheme.
     */
    public String selectedImagePath = null;
    /**
     * Flipped on each swap tap; sent to EditPictureActivity as the "change" extra, where it flips
     * the presenter's own swap state.
     */
    public boolean swapped = false;

    @Override
    public void init() {
        super.init();
        setupClickListeners();
    }

    @Override
    public View getContentView() {
        return binding.content;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.theme_color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_x;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Wires the four buttons and starts the camera, so it runs once from init and not again on
     * later clicks.
     */
    public final void setupClickListeners() {
        // 0. 图库点击
        binding.gallery.setOnClickListener(this::onGalleryClick);

        // 1. 关闭点击
        binding.close.setOnClickListener(this::onCloseClick);

        // 2. 点击拍照
        binding.capture.setOnClickListener(this::onCaptureClick);

        // 3. 点击切换
        binding.swap.setOnClickListener(this::onSwapClick);

        startCamera();
    }

    private void onGalleryClick(View view) {
        openGalleryPicker();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onCaptureClick(View view) {
        // AntiShakeUtils filters rapid repeat taps, so a double tap starts only one capture.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        takePhoto();
    }

    private void onSwapClick(View view) {
        // The language labels are only swapped here; the languages themselves are resolved later
        // from this flag.
        swapped = !swapped;
        String temp = binding.targetText.getText().toString();
        binding.targetText.setText(binding.sourceText.getText());
        binding.sourceText.setText(temp);
    }

    public final void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 2 is what onActivityResult checks to route the pick to handleImageResult.
        startActivityForResult(intent, 2);
    }

    public final void startCamera() {
        cameraExecutor = Executors.newSingleThreadExecutor();
        windowMetricsCalculator = WindowMetricsCalculator.getOrCreate();
        photoDir = createPhotoDir();

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main thread once the provider future completes, so bindCamera
        // can touch views and bind to the lifecycle.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        ProcessCameraProvider cameraProvider = null;
        try {
            // If get fails, the provider stays null, the use cases are still built below and
            // binding is skipped.
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        Rect metrics = windowMetricsCalculator.computeCurrentWindowMetrics(this).getBounds();
        // The window bounds pick the nearest supported ratio, so the preview and the saved photo
        // share the screen's shape.
        int screenAspectRatio = calculateAspectRatio(metrics.width(), metrics.height());
        preview = new Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        imageCapture = new ImageCapture.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        if (cameraProvider != null) {
            try {
                // Clears earlier bindings first, so a repeat bind doesn't stack use cases on the
                // same camera.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
                // The surface is attached after binding, when the preview use case is live on the
                // camera.
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
            } catch (Exception exc) {
                LogUtil.e("Use case binding failed" + exc);
            }
        }
    }

    public final int calculateAspectRatio(int width, int height) {
        // Uses the long side over the short side, so orientation doesn't matter; 1080x2400 gives
        // 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so 16:9 wins, and a tie goes to 4:3.
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - 4.0 / 3.0) <= Math.abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3;
        } else {
            return AspectRatio.RATIO_16_9;
        }
    }

    public final File createPhotoDir() {
        File cacheDir = getExternalCacheDir();
        File photoDir = new File(cacheDir, "camera_photo");
        // An existing folder is reused; the mkdirs result isn't checked.
        photoDir.mkdirs();

        return photoDir;
    }

    public final File createImageFile(File baseFolder, String format, String extension) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        // With the "yyyy-MM-dd-HH-mm-ss-SSS" pattern from takePhoto, names change every
        // millisecond; if the file already exists, createNewFile leaves it in place and the same
        // File is returned.
        String filename = simpleDateFormat.format(System.currentTimeMillis()) + extension;
        File newFile = new File(baseFolder, filename);
        try {
            newFile.createNewFile();
        } catch (IOException e) {
            LogUtil.e("Photo file not created: " + e);
        }

        return newFile;
    }

    public final void takePhoto() {
        if (imageCapture != null) {
            showLoading();
            // showLoading is paired with hideLoading in both callbacks below, so the spinner
            // clears on success and on failure.
            File photoFile = createImageFile(photoDir, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpeg");

            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // The back camera is used, so no mirroring is recorded in the saved image.
            metadata.setReversedHorizontal(false);

            ImageCapture.OutputFileOptions outputFileOptions =
                    new ImageCapture.OutputFileOptions.Builder(photoFile)
                            .setMetadata(metadata)
                            .build();
            imageCapture.takePicture(
                    outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onError(@NonNull ImageCaptureException exception) {
                            hideLoading();
                            showError(CameraXActivity.this, "Photo capture failed: " + exception.getMessage());
                            LogUtil.e("Photo capture failed: " + exception.getMessage());
                        }

                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                            hideLoading();
                            Intent intent = new Intent(CameraXActivity.this, EditPictureActivity.class);
                            intent.putExtra("CACHE_FILE_PATH", photoFile.getPath());
                            // The swap state at the moment the photo is saved is what the next
                            // screen receives.
                            intent.putExtra("change", isSwapped(CameraXActivity.this));
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleImageResult(data);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void handleImageResult(Intent data) {
        Uri uri = data.getData();
        // Document URIs come from the system picker and are mapped to a MediaStore or Downloads
        // row before querying.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits to "42", giving the selection
                // "_id=42" against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                selectedImagePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For the Downloads provider, the document id must be numeric, because it is
                // parsed with Long.valueOf and appended to the public downloads URI.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                selectedImagePath = queryFilePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            selectedImagePath = queryFilePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries the path, so no query is needed.
            selectedImagePath = uri.getPath();
        }
        // The album screen opens even when no path was resolved, receiving null in that case.
        openAlbumDisplay(selectedImagePath);
    }

    @SuppressLint("Range")
    public final String queryFilePath(Uri uri, String selection) {
        String path = null;
        // try-with-resources closes the cursor even if reading the column fails.
        try (Cursor cursor = getContentResolver().query(uri, null, selection, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Reads the DATA column of the first row only; an empty result leaves the path
                    // null.
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            }
        }
        return path;
    }

    public final void openAlbumDisplay(String imagePath) {
        Intent intent = new Intent(CameraXActivity.this, AlbumDispalyActivity.class);
        intent.putExtra("IMAGEPATH_ALBUM", imagePath);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cameraExecutor is created in startCamera during init, so it exists by the time the
        // activity is destroyed.
        cameraExecutor.shutdown();
    }

    public static boolean isSwapped(CameraXActivity activity) {
        return activity.swapped;
    }

    public static void showError(CameraXActivity activity, String message) {
        activity.showToast(message);
    }
}
