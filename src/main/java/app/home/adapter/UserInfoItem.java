/*
 * Shows one user as a header card in a FastAdapter list: avatar, name, appearance icon, role
 * badge, level bot image with a progress bar, and an editable status field. createView looks up
 * every child view, builds the binding and stores it on the item. getViewHolder then wraps that
 * binding with the user and the optional onEditAction callback, and the holder attaches the
 * callback to the status field as an editor-action listener. bindView takes most fields from the
 * item's user but the status text from the session store's user. Hash and equality both come from
 * the wrapped user.
 */
package app.home.adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torbenex.live.core.data.enums.Badge;
import app.model3.Photo;
import app.model3.Rules;
import app.model3.User2;
import app.ui.binding.UserInfoBinding;
import com.torbenex.live.core.data.enums.Appearance;
import session.SessionStore;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.mikepenz.fastadapter.items.AbstractItem;

public final class UserInfoItem extends AbstractItem<UserInfoItem.UserInfoViewHolder> {
    public static final class UserInfoViewHolder extends RecyclerView.ViewHolder {
        public final UserInfoBinding binding;
        public SessionStore store;
        public final User2 user;

        /**
         * Each holder opens its own SessionStore from the card's context, and bindView reads the
         * status from it.
         */
        public UserInfoViewHolder(User2 user, UserInfoBinding userInfoBinding, Function2<? super View, ? super String, Unit> eventStatusChanged) {
            super(userInfoBinding.rootView);
            Intrinsics.checkNotNullParameter(user, "input");
            this.user = user;
            this.binding = userInfoBinding;
            this.store = new SessionStore(userInfoBinding.getRoot().getContext());
            // The listener is installed only when a callback exists; the item constructor sets
            // onEditAction to null, so it must be assigned before getViewHolder runs.
            if (eventStatusChanged != null) {
                userInfoBinding.statusView.setOnEditorActionListener(new StatusEditorActionListener(this, eventStatusChanged));
            }
        }
    }

    public long itemId;
    public UserInfoBinding binding;
    public User2 user;

    /**
     * Receives the status view and a string from the editor-action listener; it reaches the holder
     * only through getViewHolder.
     */
    public Function2<? super View, ? super String, Unit> onEditAction;

    public UserInfoItem(User2 user) {
        this.user = user;
        this.onEditAction = null;
        // The default identifier is the user's hash through hashCode, until setIdentifier replaces
        // it.
        this.itemId = (long) hashCode();
    }

    // Construction without a user is not supported and always fails.
    public UserInfoItem() {
        super();
        throw null;
    }

    @Override
    public long getIdentifier() {
        return this.itemId;
    }

    @Override
    public int getType() {
        return R.id.adapter_home_user_info_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_home_user_info_item;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public void setIdentifier(long j) {
        this.itemId = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class and compares only the user ids.
        if (obj != null && Intrinsics.areEqual(UserInfoItem.class, obj.getClass())) {
            return Intrinsics.areEqual(this.user.getId(), ((UserInfoItem) obj).user.getId());
        }
        return false;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_user_info_item, viewGroup, false);
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the view it
        // was looking for, so the exception below names the missing child.
        missingId:
        {
            id = R.id.appearance;
            AppCompatImageView appearanceView = ViewBindings.findChildViewById(itemView, id);
            if (appearanceView == null) {
                break missingId;
            }
            id = R.id.bot;
            AppCompatImageView botView = ViewBindings.findChildViewById(itemView, id);
            if (botView == null) {
                break missingId;
            }
            id = R.id.edit_icon;
            ImageButton editButton = ViewBindings.findChildViewById(itemView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.icon;
            SimpleDraweeView iconView = ViewBindings.findChildViewById(itemView, id);
            if (iconView == null) {
                break missingId;
            }
            // The root of the inflated layout must be a MaterialCardView; any other root makes
            // this cast throw ClassCastException.
            MaterialCardView rootView = (MaterialCardView) itemView;
            id = R.id.layout_appearance;
            RelativeLayout appearanceLayout = ViewBindings.findChildViewById(itemView, id);
            if (appearanceLayout == null) {
                break missingId;
            }
            id = R.id.level;
            ProgressBar levelView = ViewBindings.findChildViewById(itemView, id);
            if (levelView == null) {
                break missingId;
            }
            id = R.id.rank;
            AppCompatImageView rankView = ViewBindings.findChildViewById(itemView, id);
            if (rankView == null) {
                break missingId;
            }
            id = R.id.rlStatusMessage;
            // The status container is only checked for presence and is not kept in the binding.
            if (ViewBindings.<RelativeLayout>findChildViewById(itemView, id) == null) {
                break missingId;
            }
            id = R.id.status_message;
            AppCompatEditText statusText = ViewBindings.findChildViewById(itemView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.userLevel;
            LinearLayoutCompat userLevelLayout = ViewBindings.findChildViewById(itemView, id);
            if (userLevelLayout == null) {
                break missingId;
            }
            id = R.id.username;
            MaterialTextView usernameView = ViewBindings.findChildViewById(itemView, id);
            if (usernameView == null) {
                break missingId;
            }
            this.binding = new UserInfoBinding(rootView, appearanceView, botView, editButton, iconView, appearanceLayout, levelView,
                    rankView, statusText, userLevelLayout, usernameView);
            Intrinsics.checkNotNullExpressionValue(rootView, "bind.root");
            return rootView;
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public UserInfoViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        UserInfoBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // The holder receives the item's user and callback as they are at this moment; bindView
        // itself reads this.user again on every bind.
        return new UserInfoViewHolder(this.user, bind, this.onEditAction);
    }

    @Override
    public void bindView(UserInfoViewHolder userInfoViewHolder, List<?> list) {
        Intrinsics.checkNotNullParameter(userInfoViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(userInfoViewHolder, list);
        User2 input = this.user;
        Intrinsics.checkNotNullParameter(input, "input");
        SimpleDraweeView simpleDraweeView = userInfoViewHolder.binding.iconView;
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.icon");
        Photo profile = input.getProfile();
        simpleDraweeView.setImageURI(profile != null ? profile.getUrl() : null);
        userInfoViewHolder.binding.usernameView.setText(input.getUsername());
        AppCompatImageView appCompatImageView = userInfoViewHolder.binding.appearanceView;
        String appearance = input.getAppearance();
        // Linear scan for the first Appearance whose value equals the user's appearance string;
        // when none matches, the busy icon is shown.
        Appearance[] appearanceIds = Appearance.values();
        Appearance appearanceId = null;
        for (Appearance candidate : appearanceIds) {
            if (Intrinsics.areEqual(candidate.getValue(), appearance)) {
                appearanceId = candidate;
                break;
            }
        }
        appCompatImageView.setImageResource(appearanceId != null ? appearanceId.getIcon() : R.drawable.ic_appearance_busy);
        // Only the first role counts; when roles are null or empty, or the first role's name is
        // null, the rank image is not set, so the view keeps its current image.
        List<Rules> roles = input.getRoles();
        if (roles != null) {
            Rules rules = CollectionsKt.firstOrNull(roles);
            String role = rules != null ? rules.getRole() : null;
            if (role != null) {
                AppCompatImageView rankView = userInfoViewHolder.binding.rankView;
                Badge roleId = null;
                // Same lookup as for appearance, on Badge roles, with the member badge as fallback
                // when no role matches.
                for (Badge candidate : Badge.values()) {
                    if (Intrinsics.areEqual(candidate.getRole(), role)) {
                        roleId = candidate;
                        break;
                    }
                }
                rankView.setImageResource(roleId != null ? roleId.getIcon() : R.drawable.ic_member_badge);
            }
        }
        TextView textView = userInfoViewHolder.binding.statusView;
        // The status comes from the logged-in session user, not from this item's user, so every
        // card of this type shows the same status text.
        User2 sessionUser = userInfoViewHolder.store.getUser();
        textView.setText(sessionUser != null ? sessionUser.getStatus() : null);
        int level = input.getLevel();
        // The raw level drives both the bot image band and the progress bar value.
        userInfoViewHolder.binding.botView.setImageResource(getLevelIcon(level));
        userInfoViewHolder.binding.levelView.setProgress(input.getLevel());
    }

    /**
     * The level bot icon of a level.
     */
    public static int getLevelIcon(int level) {
        // Bands of 20 with inclusive upper bounds: 20 gives bot_0_20, 21 gives bot_20_40, 240
        // gives bot_220_240, and anything above 240 gives bot_240_260; zero and negative levels
        // get the first band.
        return level <= 20 ? R.drawable.bot_0_20 : level <= 40 ? R.drawable.bot_20_40 : level <= 60 ? R.drawable.bot_40_60 : level <= 80 ? R.drawable.bot_60_80 : level <= 100 ? R.drawable.bot_80_100 : level <= 120 ? R.drawable.bot_100_120 : level <= 140 ? R.drawable.bot_120_140 : level <= 160 ? R.drawable.bot_140_160 : level <= 180 ? R.drawable.bot_160_180 : level <= 200 ? R.drawable.bot_180_200 : level <= 220 ? R.drawable.bot_200_220 : level <= 240 ? R.drawable.bot_220_240 : R.drawable.bot_240_260;
    }

    @Override
    public void unbindView(UserInfoViewHolder userInfoViewHolder) {
        // Nothing is reset here; the next bindView overwrites the image, name, status and level
        // views, but the rank image only when a role is found.
        Intrinsics.checkNotNullParameter(userInfoViewHolder, "holder");
    }
}
