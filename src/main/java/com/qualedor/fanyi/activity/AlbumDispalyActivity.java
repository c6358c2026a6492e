package com.qualedor.fanyi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows an image picked from the gallery ("IMAGEPATH_ALBUM") and translates it as the photo
 * screen does. It works on a JPEG copy in the camera cache, so each way out deletes the copy and
 * never the picked image.
 */
public class AlbumDispalyActivity extends EditPictureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        File copy = copyToCache(getIntent().getStringExtra("IMAGEPATH_ALBUM"));
        getIntent().putExtra("CACHE_FILE_PATH", copy.getPath());
        super.onCreate(savedInstanceState);
        if (!copy.exists()) {
            showToast("图片读取失败");
            finish();
        }
    }

    /** A JPEG copy of the image; the copy is missing when the image can't be read. */
    private File copyToCache(String path) {
        File dir = new File(getExternalCacheDir(), "camera_photo");
        dir.mkdirs();
        File copy = new File(dir, "album-" + System.currentTimeMillis() + ".jpeg");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(copy)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                copy.delete();
            }
        }
        return copy;
    }

    @Override
    public void showResult(String src, String dst) {
        new File(cachePath).delete();
        finish();
        startActivity(new Intent(this, PhotoTranslateActivity.class)
                .putExtra("src", src).putExtra("dst", dst).putExtra("title", "照片翻译结果"));
    }
}
