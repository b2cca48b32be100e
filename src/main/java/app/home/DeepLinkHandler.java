/*
 * Receives a built short dynamic link, clears the activity's progress indicator, and opens an
 * invite dialog carrying the link text on the activity's fragment manager.
 */
package app.home;

import android.net.Uri;

import com.torbenex.live.features.home.activity.HomeActivity;

import hl.i_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlin.jvm.functions.Function1;
import app.dialog2.InviteFriendDialogFragment;
import vk.k_2;

public final class DeepLinkHandler extends Lambda<Unit> implements Function1<ShortDynamicLink, Unit> {
    public final HomeActivity activity;

    public DeepLinkHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ShortDynamicLink obj) {
        ShortDynamicLink linkData = (ShortDynamicLink) obj;
        i_2.e(linkData, "(deepLink, _)");
        Uri uri = linkData.getShortLink();
        this.activity.updateProgress(null, false);
        // String.valueOf turns a null short link into the text "null" instead of throwing.
        androidx.fragment.app.DialogFragment fragment = new InviteFriendDialogFragment(String.valueOf(uri), this.activity);
        androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
        i_2.f(fragmentActivity, "activity");
        // The activity's toString serves as the fragment tag.
        fragment.show(fragmentActivity.getSupportFragmentManager(), fragmentActivity.toString());

        return k_2.a;
    }
}
