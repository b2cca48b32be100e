/*
 * Lists the users who reacted, one row each with profile picture, appearance badge, username and
 * reaction icon. setItems submits a list, which ListAdapter diffs using UserReactionDiffCallback.
 * onCreateViewHolder inflates a row and requires its five named children. onBindViewHolder loads
 * the picture through Picasso, picks the badge from the user's appearance and takes the reaction
 * icon from the shared CacheProvider styles.
 */
package app.reactions2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionItem;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat2.CacheProvider;
import app.model3.Photo;
import app.reaction.ReactionSet;
import app.ui.binding.UserReactionBinding;

import hl.Intrinsics;

import s.g_2;

import wk.u_2;

import app.image3.ViewBindings;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class UserReactionAdapter extends ListAdapter {

    public static final class UserReactionDiffCallback extends DiffUtil.ItemCallback {
        public static final UserReactionDiffCallback INSTANCE = new UserReactionDiffCallback();

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            UserReactionItem oldItem2 = (UserReactionItem) oldItem;
            UserReactionItem newItem2 = (UserReactionItem) newItem;
            Intrinsics.f(oldItem2, "oldItem");
            Intrinsics.f(newItem2, "newItem");
            // Only the user ids are compared here; the reaction type and the other fields are not
            // looked at.
            return Intrinsics.a(newItem2.getUser().getId(), oldItem2.getUser().getId());
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            UserReactionItem oldItem2 = (UserReactionItem) oldItem;
            UserReactionItem newItem2 = (UserReactionItem) newItem;
            Intrinsics.f(oldItem2, "oldItem");
            Intrinsics.f(newItem2, "newItem");
            // The user ids and the reaction types both go through Intrinsics.a, and both checks
            // must pass; the reaction types are not checked when the id check fails.
            return Intrinsics.a(oldItem2.getUser().getId(), newItem2.getUser().getId()) && Intrinsics.a(oldItem2.getReaction().getType(), newItem2.getReaction().getType());
        }
    }

    public static final class UserReactionViewHolder extends RecyclerView.ViewHolder {
        public final UserReactionBinding binding;
        /**
         * The item last bound to this holder; it is set at each bind before the views are filled.
         */
        public UserReactionItem userReactionItem;

        public UserReactionViewHolder(UserReactionBinding b) {
            super(b.rootView);
            binding = b;
        }
    }

    public UserReactionAdapter() {
        super(UserReactionDiffCallback.INSTANCE);
    }

    /** Shows these rows: ListAdapter's submitList. */
    public final void setItems(java.util.List<UserReactionItem> items) {
        submitList(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserReactionViewHolder userReactionViewHolder = (UserReactionViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.e(item, "getItem(position)");
        userReactionViewHolder.userReactionItem = (UserReactionItem) item;
        Picasso imageLoader = Picasso.get();
        Photo profile = userReactionViewHolder.userReactionItem.getUser().getProfile();
        // A user with no profile, or a profile with no thumb, yields a null URL; the men_demo
        // placeholder is shown while loading.
        Photo thumb = profile != null ? profile.getThumb() : null;
        RequestCreator request = imageLoader.load(thumb != null ? thumb.getUrl() : null);
        request.placeholder(R.drawable.men_demo);
        // fit resizes the image to the ImageView's measured bounds, so the request is delayed
        // until the view has been laid out.
        request.fit();
        // No callback is passed, so load failures are not reported here.
        request.into(userReactionViewHolder.binding.ivProfile, null);
        AppCompatImageView appCompatImageView = userReactionViewHolder.binding.status;
        // Find the appearance whose name matches the user's appearance
        int[] appearances = g_2.c(4);
        int length = appearances.length;
        // i2 stays 0 when no candidate matches, and 0 selects the busy icon below.
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            int i4 = appearances[i3];
            // The loop stops at the first candidate whose e_2.f value passes the check against the
            // user's appearance.
            if (Intrinsics.a(e_2.f(i4), userReactionViewHolder.userReactionItem.getUser().getAppearance())) {
                i2 = i4;
                break;
            }
            i3++;
        }
        // Example: with no match, i2 is 0 and the badge shows ic_appearance_busy; otherwise the
        // resource for the matched candidate is used.
        appCompatImageView.setImageResource(i2 != 0 ? e_2.e(i2) : R.drawable.ic_appearance_busy);
        userReactionViewHolder.binding.username.setText(userReactionViewHolder.userReactionItem.getUser().getUsername());
        // The reaction icon is looked up in the cached styles by the reaction's type.
        userReactionViewHolder.binding.ivReaction.setImageDrawable(((ReactionSet.ReactionStyle) u_2.U0(CacheProvider.getCache().styles, userReactionViewHolder.userReactionItem.getReaction().getType())).icon);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.f(recyclerView, "parent");
        View inflate = aj.e_2.r(recyclerView).inflate(R.layout.inwe_ui_item_user_reaction, recyclerView, false);
        // i2 tracks the id being looked up, so the exception names the first missing child; for
        // example, a missing status view reports status.
        int i2 = R.id.ivProfile;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.ivProfile);
        if (circleImageView != null) {
            i2 = R.id.ivReaction;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivReaction);
            if (imageView != null) {
                i2 = R.id.layout_icon;
                // layout_icon must be present for the row to be built, even though it is not
                // passed into the binding.
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_icon);
                if (frameLayout != null) {
                    i2 = R.id.status;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.status);
                    if (appCompatImageView != null) {
                        i2 = R.id.username;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.username);
                        if (textView != null) {
                            return new UserReactionViewHolder(new UserReactionBinding((ConstraintLayout) inflate, circleImageView, imageView, appCompatImageView, textView));
                        }
                    }
                }
            }
        }
        // Only reached when one of the five required children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
