/*
 * Converts a Glide Bitmap resource into JPEG bytes at quality 100 by implementing b_2's c. The
 * bitmap is compressed into memory and the bytes are wrapped as a new resource.
 */
package x3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;

public final class a_2 implements b_2<Bitmap, byte[]> {
    public final Bitmap.CompressFormat q = Bitmap.CompressFormat.JPEG;
    /**
     * 100 is the top of Bitmap.compress's 0 to 100 quality range.
     */
    public final int r = 100;

    @Override
    public final Resource<byte[]> c(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(q, r, stream);
        // The source resource is recycled once compressed, so callers must not use it after c
        // returns.
        resource.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(stream.toByteArray());
    }
}
