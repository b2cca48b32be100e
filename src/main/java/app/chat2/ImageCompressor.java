package app.chat2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public final class ImageCompressor {
    public final Context context;

    public ImageCompressor(Application context) {
        this.context = context;
    }

    /**
     * Downsamples the file to roughly fit maxWidth and maxHeight and returns its JPEG bytes at the
     * given quality, or null when it cannot be read. Call it off the main thread.
     */
    public final ByteArrayOutputStream compress(int quality, File file, int maxWidth, int maxHeight) {
        return (ByteArrayOutputStream) new ImageCompressCoroutine(this, quality, file, maxWidth, maxHeight, null).invokeSuspend(kotlin.Unit.INSTANCE);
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
                kotlin.io.CloseableKt.closeFinally(fis, th);
            }
        } catch (Exception e) {
            Timber.e(e, "Cannot decode Bitmap");
            return null;
        }
    }
}
