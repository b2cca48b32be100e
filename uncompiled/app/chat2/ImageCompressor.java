package app.chat2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import logging.Logger;

import java.io.File;
import java.io.FileInputStream;

public final class ImageCompressor {
    public final Context context;

    public ImageCompressor(Application context) {
        this.context = context;
    }

    /**
     * Decodes the file with the given options and returns null, after logging, on any exception.
     * When inJustDecodeBounds is set, null is also the normal result, and only the out fields of
     * options are filled.
     */
    public static final Bitmap decodeBitmap(ImageCompressor $this, File file, BitmapFactory.Options options) {
        try {
            FileInputStream fis = new FileInputStream(file);
            Throwable th = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
                return bitmap;
            } catch (Throwable t) {
                th = t;
                throw t;
            } finally {
                t4.a_2.D(fis, th);
            }
        } catch (Exception e) {
            Logger.log.error(e, "Cannot decode Bitmap");
            return null;
        }
    }
}
