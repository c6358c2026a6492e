package com.qualedor.fanyi.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.qualedor.fanyi.AppTestCase;

import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


/** The photo screens' tests: the device holds a server token, and photos are real JPEGs. */
abstract class PhotoTestCase extends AppTestCase {
    @Before
    public void takeToken() {
        authorize();
    }

    /** Where the camera saves its captures. */
    File cameraDir() {
        return new File(app.getExternalCacheDir(), "camera_photo");
    }

    File capture() throws IOException {
        return photo(cameraDir(), "capture.jpeg");
    }

    /** A 40x30 JPEG, its left half black. */
    static File photo(File dir, String name) throws IOException {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).drawRect(0, 0, 20, 30, new Paint());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
