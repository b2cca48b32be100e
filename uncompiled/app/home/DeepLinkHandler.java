package app.home;

import android.net.Uri;

import com.torbenex.live.features.home.activity.HomeActivity;

import hl.i_2;
import hl.j_2;
import gl.l_2;
import app.dialog2.InviteFriendDialogFragment;
import vk.k_2;

/**
 * Receives resolved link data, hides any progress and shows an invite dialog for the link.
 */
public final class DeepLinkHandler extends j_2 implements l_2 {
    public final HomeActivity activity;

    public DeepLinkHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        qa.d linkData = (qa.d) obj;
        i_2.e(linkData, "(deepLink, _)");
        Uri uri = linkData.g();
        // Progress is cleared before the dialog appears so the two never show together.
        this.activity.updateProgress(null, false);
        // String.valueOf turns a null uri into the text "null" rather than throwing.
        androidx.fragment.app.n_2 fragment = new InviteFriendDialogFragment(String.valueOf(uri), this.activity);
        androidx.fragment.app.v_2 fragmentActivity = this.activity;
        i_2.f(fragmentActivity, "activity");
        // The activity's toString() serves as the fragment tag.
        fragment.x1(fragmentActivity.K0(), fragmentActivity.toString());

        return k_2.a;
    }
}
