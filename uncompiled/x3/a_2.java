package x3;

import android.graphics.Bitmap;

import j3.h_2;

import java.io.ByteArrayOutputStream;

import l3.v_2;

/**
 * Converts a bitmap resource into a byte array holding the JPEG data.
 */
public final class a_2 implements b_2<Bitmap, byte[]> {
    public final Bitmap.CompressFormat q = Bitmap.CompressFormat.JPEG;
    public final int r = 100;

    @Override
    public final v_2<byte[]> c(v_2<Bitmap> resource, h_2 options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The format is JPEG at quality 100, so any transparency in the bitmap is lost.
        resource.get().compress(q, r, stream);
        // Runs only after compress has finished writing into the stream.
        resource.c();
        return new t3.b_2(stream.toByteArray());
    }
}
