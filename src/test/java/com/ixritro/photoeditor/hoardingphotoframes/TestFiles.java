package com.ixritro.photoeditor.hoardingphotoframes;

import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

final class TestFiles {
    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static void writeJpeg(File file, int width, int height, int color) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(width, height, color));
        }
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, while Robolectric gives each
     * test new folders: forget them, as a new process would.
     */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
