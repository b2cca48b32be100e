package encoding;

import kotlin.io.encoding.Base64;

/**
 * Stands for kotlin.io.encoding.Base64.Default under the name the upload screen uses:
 * INSTANCE.encode hands on to Base64.Default.encode over the whole array.
 */
public final class Base64Encoder {
    public static final Base64Encoder INSTANCE = new Base64Encoder();

    private Base64Encoder() {
    }

    public String encode(byte[] source) {
        return Base64.Default.encode(source, 0, source.length);
    }
}
