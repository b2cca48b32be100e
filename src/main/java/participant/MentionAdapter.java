/*
 * Lists users that can be mentioned, each row showing the nested user's thumbnail and username. As
 * a ListAdapter it diffs submitted lists with the callback built in the constructor: rows count as
 * the same item when their nested users' ids are equal, and as unchanged when the nested users
 * themselves are equal. The onClick callback given to the constructor is handed to every holder it
 * creates. Each bind sets a click listener on the row root, built from the holder and the bound
 * user.
 */
package participant;

import app.image.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import app.ui.binding.AvatarItemBinding;

import app.model3.Photo;
import app.model3.User2;
import app.announcement.ActionClickListener;
import app.image3.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import hl.Intrinsics;

public final class MentionAdapter extends ListAdapter<User2, RecyclerView.ViewHolder> {
    /**
     * Only passed on to each new MentionViewHolder; the adapter itself never invokes it.
     */
    public final Function1<User2, Unit> onClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MentionViewHolder for every view
        // type.
        MentionViewHolder mentionViewHolder2 = (MentionViewHolder) holder;
        User2 item = (User2) getItem(position);
        Intrinsics.e(item, "getItem(position)");
        User2 user = item;
        AvatarItemBinding avatarItemBinding = mentionViewHolder2.binding;
        MaterialTextView materialTextView = (MaterialTextView) avatarItemBinding.labelView;
        User2 user2 = user.getUser();
        materialTextView.setText(user2 != null ? user2.getUsername() : null);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) avatarItemBinding.avatarView;
        Intrinsics.e(simpleDraweeView, "binding.icon");
        User2 user3 = user.getUser();
        Photo profile = user3 != null ? user3.getProfile() : null;
        // A null at any step, whether no nested user, no profile or no thumbnail, leads to a null
        // URL for the loader.
        Photo thumb = profile != null ? profile.getThumb() : null;
        ImageLoader.loadUrl(simpleDraweeView, thumb != null ? thumb.getUrl() : null);
        ((RelativeLayout) mentionViewHolder2.binding.rootView).setOnClickListener(new ActionClickListener(2, mentionViewHolder2, user));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.f(viewGroup, "parent");
        View inflates = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mention_item, viewGroup, false);
        // Tracks which view is being looked up, so the exception below names the first one missing
        // from layout_mention_item.
        int missingId = R.id.icon;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewFinder.findChildViewById(inflates, R.id.icon);
        if (simpleDraweeView != null) {
            missingId = R.id.username;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(inflates, R.id.username);
            if (materialTextView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflates;
                // The root must be a RelativeLayout, since both the binding and MentionViewHolder
                // treat it as one.
                return new MentionViewHolder(new AvatarItemBinding(relativeLayout, simpleDraweeView, materialTextView, 1), this.onClick);
            }
        }
        String resourceName = inflates.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MentionAdapter(Function1<? super User2, Unit> onClick) {
        super(new DiffUtil.ItemCallback<User2>() {
            @Override
            public final boolean areContentsTheSame(User2 oldItem, User2 newItem) {
                User2 oldItem2 = oldItem;
                User2 newItem2 = newItem;
                Intrinsics.f(oldItem2, "oldItem");
                Intrinsics.f(newItem2, "newItem");
                // Contents are compared on the nested user objects only, so a change elsewhere in
                // the outer model does not cause a rebind.
                return Intrinsics.areEqual(oldItem2.getUser(), newItem2.getUser());
            }

            @Override
            public final boolean areItemsTheSame(User2 oldItem, User2 newItem) {
                User2 oldItem2 = oldItem;
                User2 newItem2 = newItem;
                Intrinsics.f(oldItem2, "oldItem");
                Intrinsics.f(newItem2, "newItem");
                User2 user = oldItem2.getUser();
                String str = null;
                String id = user != null ? user.getId() : null;
                User2 user2 = newItem2.getUser();
                if (user2 != null) {
                    str = user2.getId();
                }
                // Identity comes from the nested users' ids, each taken as null when its item has
                // no nested user.
                return Intrinsics.areEqual(id, str);
            }
        });
        this.onClick = (Function1<User2, Unit>) onClick;
    }
}
