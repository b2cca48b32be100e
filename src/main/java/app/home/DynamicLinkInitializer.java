/*
 * Builder callback that sets a dynamic link's long link from the stored URL string. Uri.parse
 * accepts the text leniently, so a malformed URL is passed on here rather than rejected.
 */
package app.home;

import android.net.Uri;

import hl.i_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;
import kotlin.jvm.functions.Function1;
import vk.k_2;

public final class DynamicLinkInitializer extends Lambda<Unit> implements Function1<DynamicLink.Builder, Unit> {
    public final String url;

    public DynamicLinkInitializer(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public final Unit invoke(DynamicLink.Builder o) {
        DynamicLink.Builder builder = (DynamicLink.Builder) o;
        i_2.f(builder, "$this$shortLinkAsync");
        Uri uri = Uri.parse(this.url);
        builder.setLongLink(uri);
        return k_2.a;
    }
}
