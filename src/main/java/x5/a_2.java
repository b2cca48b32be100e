/*
 * Supplies a Fresco drawable factory and two image decoders through three accessors.
 */
package x5;

import com.facebook.imagepipeline.decoder.ImageDecoder;

public interface a_2 {
    com.facebook.imagepipeline.drawable.DrawableFactory a();

    ImageDecoder b();

    ImageDecoder c();
}
