/*
 * Represents one user in a forward list as a FastAdapter item backed by a view binding.
 * createBinding inflates the row and checks that each required child view exists, and bindView
 * fills the avatar, username and a details line from the user. Equality, hash and the default
 * identifier are all derived from the wrapped user, so the adapter can match rows for the same
 * user.
 */
package participant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import java.util.List;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.extensions.BindingUtils;
import app.files.StringUtils;
import app.image.ImageLoader;
import app.image3.ViewFinder;
import app.model3.Photo;
import app.model3.User2;
import app.ui.binding.ForwardUserItemBinding;
import hl.Intrinsics;

public final class ForwardUserItem extends ModelAbstractBindingItem<User2, ForwardUserItemBinding> {
    public final User2 user;

    /**
     * Starts as the user's hash code and can be replaced through setIdentifier; getIdentifier
     * hands it to the adapter as the row id.
     */
    public long stableId;

    /**
     * Always R.id.adapter_user_item_id; getType returns it so the adapter keeps these rows apart
     * from other item kinds.
     */
    public final int layoutId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match exactly, so items of any other class never compare equal.
        if (obj == null || !Intrinsics.areEqual(ForwardUserItem.class, obj.getClass())) {
            return false;
        }
        User2 user = ((ForwardUserItem) obj).user;
        User2 user2 = this.user;
        // Items whose users' ids match under ImageLoader.sameText are equal even if other user
        // fields differ.
        return ImageLoader.sameText(user2.getId(), user.getId());
    }

    @Override
    public final ForwardUserItemBinding createBinding(LayoutInflater layoutInflater, android.view.ViewGroup parent) {
        View inflate = layoutInflater.inflate(R.layout.layout_forward_user_item, parent, false);
        // missingId always holds the id currently being looked up, so when a lookup returns null
        // the exception below names that first missing view.
        int missingId = R.id.details;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.details);
        if (textView != null) {
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            missingId = R.id.profilePhoto;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewFinder.findChildViewById(inflate, R.id.profilePhoto);
            if (simpleDraweeView != null) {
                missingId = R.id.sendButton;
                Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.sendButton);
                if (button != null) {
                    missingId = R.id.tvSent;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvSent);
                    if (textView2 != null) {
                        missingId = R.id.username;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.username);
                        if (textView3 != null) {
                            return new ForwardUserItemBinding(materialCardView, textView, simpleDraweeView, button, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ForwardUserItem(User2 input) {
        super(input);
        Intrinsics.f(input, "input");
        this.user = input;
        // Calls the overridden hashCode, so the default identifier is the user's hash code; user
        // is assigned just before this line so there is something to hash.
        stableId = hashCode();
        layoutId = R.id.adapter_user_item_id;
    }

    @Override
    public final long getIdentifier() {
        return this.stableId;
    }

    @Override
    public final int getType() {
        return layoutId;
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.stableId = identifier;
    }

    @Override
    public final void bindView(ForwardUserItemBinding binding, List list) {
        ForwardUserItemBinding binding2 = (ForwardUserItemBinding) binding;
        Intrinsics.f(binding2, "binding");
        Intrinsics.f(list, "payloads");
        SimpleDraweeView simpleDraweeView = binding2.profilePhoto;
        Intrinsics.e(simpleDraweeView, "binding.profilePhoto");
        Photo profile = user.getProfile();
        // A missing profile and a missing small photo both end in a null URL for the loader.
        Photo small = profile != null ? profile.getSmall() : null;
        ImageLoader.loadUrl(simpleDraweeView, small != null ? small.getUrl() : null);
        binding2.username.setText(user.getUsername());
        // The details text is format_user_info filled with the title-cased gender, the level and
        // the country, then parsed as HTML; gender and country pass through toStringOrEmpty first.
        binding2.details.setText(StringUtils.fromHtml(BindingUtils.getContext(binding2).getString(R.string.format_user_info,
                StringUtils.toTitleCase(StringUtils.toStringOrEmpty(user.getGender())),
                Integer.valueOf(user.getLevel()), StringUtils.toStringOrEmpty(user.getCountry())))
        );
    }

    @Override
    public final void unbindView(ForwardUserItemBinding binding) {
        Intrinsics.f((ForwardUserItemBinding) binding, "binding");
    }
}
