package y0;

import java.io.IOException;
import java.io.InputStream;

import androidx.exifinterface.media.ExifInterface;

/**
 * Stands for androidx.exifinterface.media.ExifInterface under a shrinker's name: c = the
 * orientation tag (getAttributeInt(TAG_ORIENTATION, ORIENTATION_NORMAL)).
 */
public final class a_2 extends ExifInterface {
  public a_2(InputStream inputStream) throws IOException { super(inputStream); }

  public final int c() { return getAttributeInt(TAG_ORIENTATION, ORIENTATION_NORMAL); }
}
