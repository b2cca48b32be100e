/*
 * Coroutine body that reads an image file, downsamples it by a power of two toward a maximum size,
 * mirrors or rotates it by an orientation value, and returns its JPEG bytes.
 * ImageCompressor.compress builds it with a null continuation and calls invokeSuspend directly, so
 * the work runs on the calling thread. The bitmap is first written as a JPEG to a temporary file
 * in the app cache directory, whose size is logged, and is then encoded again into the returned
 * stream. The result is null when the file cannot be decoded.
 */
package app.chat2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.UUID;

@DebugMetadata(c = "com.example.app.core.utils.ImageCompressor$compress$2", f = "ImageCompressor.kt", l = {}, m = "invokeSuspend")
public final class ImageCompressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the scope passed to create, which invokeSuspend reads back.
    public Object L$0;
    public final ImageCompressor $compressor;
    public final File $file;
    public final int $maxHeight;
    public final int $maxWidth;
    public final int $quality;

    // The captured arguments are stored so that create can copy them into a new instance for each
    // start.
    public ImageCompressCoroutine(ImageCompressor imageCompressor, int quality, File file, int maxWidth, int maxHeight, Continuation<? super ImageCompressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$compressor = imageCompressor;
        this.$quality = quality;
        this.$file = file;
        this.$maxWidth = maxWidth;
        this.$maxHeight = maxHeight;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance carrying the same arguments plus the given scope.
        ImageCompressCoroutine imageCompressCoroutine = new ImageCompressCoroutine(this.$compressor, this.$quality, this.$file, this.$maxWidth, this.$maxHeight, (Continuation) continuation);
        imageCompressCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) imageCompressCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // invoke runs create and then invokeSuspend at once, with Unit as the resumed value.
        return ((ImageCompressCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            q4.f_2.Z(obj);
            CoroutineScope $this$withContext = (CoroutineScope) this.L$0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            ImageCompressor imageCompressor = this.$compressor;
            File file = this.$file;
            int width = this.$maxWidth;
            int height = this.$maxHeight;
            int scale = 1;
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and loads no
            // pixels, so the scale is chosen without loading the full image.
            options.inJustDecodeBounds = true;
            ImageCompressor.decodeBitmap(imageCompressor, file, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;
            // For example, a 4000x3000 file with a 1000x1000 limit has halves 2000 and 1500. Scale
            // 1 passes the test and doubles to 2, then 750 falls below 1000, so the image is
            // decoded at 2000x1500.
            if (actualWidth > width || actualHeight > height) {
                int halfHeight = actualHeight / 2;
                int halfWidth = actualWidth / 2;
                // Largest power of two that keeps both halved dimensions at least the requested size
                while (halfHeight / scale >= height && halfWidth / scale >= width) {
                    scale *= 2;
                }
            }
            // An image already within both limits keeps scale 1 and is decoded at full size.
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            Bitmap bm = ImageCompressor.decodeBitmap(imageCompressor, file, options);
            // A null bitmap skips the orientation step and leads to the null return below.
            if (bm != null) {
                FileInputStream fis = new FileInputStream(file);
                Throwable th = null;
                try {
                    try {
                        int orientation = new y0.a_2(fis).c();
                        Matrix matrix = new Matrix();
                        boolean transform = true;
                        // Values 2 and 4 mirror horizontally or vertically. Values 3, 6 and 8
                        // rotate by 180, 90 and 270 degrees. Values 5 and 7 mirror and rotate;
                        // because of pre-concatenation, the mirror added last acts on the points
                        // first.
                        switch (orientation) {
                            case 2:
                                matrix.preScale(-1.0f, 1.0f);
                                break;
                            case 3:
                                matrix.postRotate(180.0f);
                                break;
                            case 4:
                                matrix.preScale(1.0f, -1.0f);
                                break;
                            case 5:
                                matrix.preRotate(-90.0f);
                                matrix.preScale(-1.0f, 1.0f);
                                break;
                            case 6:
                                matrix.postRotate(90.0f);
                                break;
                            case 7:
                                matrix.preRotate(90.0f);
                                matrix.preScale(-1.0f, 1.0f);
                                break;
                            case 8:
                                matrix.postRotate(270.0f);
                                break;
                            default:
                                // Normal or unknown orientation: keep the bitmap as decoded
                                transform = false;
                                break;
                        }
                        if (transform) {
                            // createBitmap applies the matrix to the whole bitmap with filtering,
                            // and the new bitmap replaces the decoded one.
                            Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                            Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(bitmap, 0, \u2026map.height, matrix, true)");
                            bm = rotated;
                        }
                    } catch (Exception e) {
                        Logger.log.error(e, "Cannot read orientation");
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable t) {
                    th = t;
                    throw t;
                } finally {
                    t4.a_2.D(fis, th);
                }
            }
            Bitmap original = bm;
            if (original == null) {
                return null;
            }
            // A random UUID prefix keeps the names distinct, and with a null suffix createTempFile
            // adds ".tmp".
            File fateFile = File.createTempFile(UUID.randomUUID().toString(), null, this.$compressor.context.getCacheDir());
            fateFile.mkdirs();
            int quality = this.$quality;
            Object compressResult;
            try {
                FileOutputStream fos = new FileOutputStream(fateFile);
                Throwable th3 = null;
                boolean compressed;
                try {
                    // The JPEG written to the temporary file uses the same quality as the returned
                    // bytes.
                    compressed = original.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                } catch (Throwable th4) {
                    th3 = th4;
                    throw th4;
                } finally {
                    t4.a_2.D(fos, th3);
                }
                compressResult = compressed;
            } catch (Throwable th5) {
                compressResult = q4.f_2.p(th5);
            }
            if (vk.f_2.a(compressResult) != null) {
                return null;
            }
            // The logged size is that of the temporary JPEG file.
            StringBuilder message = new StringBuilder().append("Before Compress: ").append(fateFile.length());
            Logger.log.debug(message.toString());
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                // The bitmap is encoded a second time, into memory, and callers receive this
                // stream rather than the file.
                original.compress(Bitmap.CompressFormat.JPEG, this.$quality, result);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
