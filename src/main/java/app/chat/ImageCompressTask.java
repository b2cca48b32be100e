/*
 * AsyncTask that turns an image file path into a JPEG byte stream at quality 70 that fits within
 * 1280×1280. It reads the image bounds, picks a target size that keeps the aspect ratio and a
 * sample size, decodes the subsampled bitmap, scales it onto an RGB_565 canvas of the target size,
 * rotates it by the EXIF orientation tag and compresses it. onPostExecute passes a non-null result
 * to the callback with a null error. The Context argument is not kept.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;

import app.error.SmartError;
import hl.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageCompressTask extends AsyncTask<String, Void, ByteArrayOutputStream> {
    public final float targetWidth = 1280.0f;
    public final float targetHeight = 1280.0f;
    public final Function2<ByteArrayOutputStream, SmartError, Unit> callback;

    public ImageCompressTask(Context context, final Function2<ByteArrayOutputStream, SmartError, Unit> callback) {
        Intrinsics.f(context, "context");
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    public final ByteArrayOutputStream doInBackground(String... strArr) {
        Intrinsics.f(strArr, "params");
        // An empty params array or a null first path returns null, and onPostExecute then invokes
        // nothing.
        String str = strArr.length == 0 ? null : strArr[0];
        if (str == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        Bitmap bh = BitmapFactory.decodeFile(str, options);
        int i = options.outHeight;
        int i2 = options.outWidth;
        float f2 = i;
        float f3 = i2;
        float f = f3 / f2;
        float targetRatio = this.targetWidth / this.targetHeight;
        int height;
        int width;
        // Images within 1280 on both sides keep their size. A 4000 wide by 3000 high image has
        // ratio 1.33 > 1, so width is 1280 and height is 1280/4000×3000 = 960; a 3000×4000
        // portrait gives 960×1280.
        if (!(f2 > this.targetHeight) && !(f3 > this.targetWidth)) {
            height = i;
            width = i2;
        } else if (f < targetRatio) {
            width = (int) (this.targetHeight / f2 * f3);
            height = (int) this.targetHeight;
        } else {
            if (f > targetRatio) {
                height = (int) (this.targetWidth / f3 * f2);
            } else {
                height = (int) this.targetHeight;
            }
            width = (int) this.targetWidth;
        }
        int sampleSize;
        // Starting sample size for a 4000×3000 image: min(round(3000/640)=5, round(4000/640)=6) =
        // 5.
        if (i <= 640 && i2 <= 640) {
            sampleSize = 1;
        } else {
            sampleSize = Math.min(Math.round(f2 / 640.0f), Math.round(f3 / 640.0f));
        }
        // Raises the sample size until the sampled pixel count is at most 819,200 (409600×2); for
        // 4000×3000 at 5 it is 12,000,000/25 = 480,000, so 5 stays.
        while ((f3 * f2) / (sampleSize * sampleSize) > 409600 * 2.0f) {
            sampleSize++;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            bh = BitmapFactory.decodeFile(str, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap bitmap2 = null;
        try {
            bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
        float f6 = width;
        float f7 = height;
        // After the full decode, outWidth and outHeight describe the sampled bitmap, so these
        // factors stretch it to the target; a 1000×750 decode into 1280×960 scales by 1.28 on both
        // axes.
        float f4 = f6 / options.outWidth;
        float f5 = f7 / options.outHeight;
        float centerX = f6 / 2.0f;
        float centerY = f7 / 2.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(f4, f5, centerX, centerY);
        Intrinsics.c(bitmap2);
        Bitmap dst = bitmap2;
        Canvas canvas = new Canvas(dst);
        canvas.setMatrix(matrix);
        Intrinsics.c(bh);
        // The bitmap is drawn with its center on the canvas center, and the matrix scales about
        // that same point, so it fills the target; flag 2 is Paint.FILTER_BITMAP_FLAG for smoother
        // scaling.
        canvas.drawBitmap(bh, centerX - (bh.getWidth() / 2), centerY - (bh.getHeight() / 2), new Paint(2));
        // The source is no longer needed once drawn; only dst is used from here on.
        bh.recycle();
        try {
            // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other value,
            // including the default 0 when the tag is missing, leaves the identity matrix.
            int attributeInt = new ExifInterface(str).getAttributeInt("Orientation", 0);
            Matrix matrix2 = new Matrix();
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt == 8) {
                        matrix2.postRotate(270.0f);
                    }
                } else {
                    matrix2.postRotate(90.0f);
                }
            } else {
                matrix2.postRotate(180.0f);
            }
            dst = Bitmap.createBitmap(dst, 0, 0, dst.getWidth(), dst.getHeight(), matrix2, true);
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Intrinsics.c(dst);
        dst.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        return bos;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(ByteArrayOutputStream result) {
        ByteArrayOutputStream byteArrayOutputStream = result;
        if (byteArrayOutputStream != null) {
            // The SmartError argument is passed null in this call, and a null result produces no
            // call at all.
            callback.invoke(byteArrayOutputStream, null);
        }
    }
}
