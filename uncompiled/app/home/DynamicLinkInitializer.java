package app.home;

import android.net.Uri;

import hl.i_2;
import hl.j_2;
import gl.l_2;
import vk.k_2;

/**
 * Puts the given url, parsed as a Uri, into the builder's bundle under the key "dynamicLink".
 */
public final class DynamicLinkInitializer extends j_2 implements l_2 {
    public final String url;

    public DynamicLinkInitializer(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public final Object invoke(Object o) {
        qa.a_2 builder = (qa.a_2) o;
        i_2.f(builder, "$this$shortLinkAsync");
        // Parsing happens on each invoke, not at construction, so the stored string is read late.
        Uri uri = Uri.parse(this.url);
        builder.b.putParcelable("dynamicLink", uri);
        return k_2.a;
    }
}
