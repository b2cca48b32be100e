package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The other-user profile screen's binding under the name its photo click handler casts to. The
 * screen builds a databinding.ActivityProfileFriendBinding, which extends this class, so the cast
 * holds and both names read the same profile photo.
 */
public abstract class ProfileFriendBinding implements ViewBinding {
    public final SimpleDraweeView profile;

    protected ProfileFriendBinding(SimpleDraweeView profile) {
        this.profile = profile;
    }
}
