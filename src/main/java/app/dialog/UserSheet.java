/*
 * Fills a bottom sheet for one user, showing the avatar, the username and an online-status icon,
 * then a set of action rows chosen by who that user is. bindUser shows the sheet first, then looks
 * up each row view by id and null-checks it, so a layout without a given row skips it. The
 * signed-in user's id, read through the SessionStore made in the constructor, picks one of three
 * branches: own profile, friend or anyone else. Each visible row gets a click listener built from
 * this sheet, the item and a small integer, and the listener field holds the callbacks for those
 * actions.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.appcompat.widget.AppCompatImageView;

import app.users.list.UserItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import hl.i_2;

import app.model3.Photo;
import app.model3.User2;

import s.g_2;

import session.SessionStore;

import sheet.ContentBottomSheet;

import util.ImageLoader;

public final class UserSheet extends ContentBottomSheet {
    /**
     * Receives the row actions; it is set once in the constructor and is final, so a sheet can't
     * switch listeners.
     */
    public final UserSheetListener<UserItem> listener;
    /**
     * Source of the signed-in user; bindUser copes with it being null or returning no user, and in
     * either case currentUserId stays null.
     */
    public SessionStore accountProvider;

    /**
     * The own-profile branch returns early, the friend branch returns after its rows, and only
     * non-friends reach the final block; isFriend is never read when the item is the signed-in
     * user.
     */
    public final void bindUser(UserItem item, boolean isFriend) {
        i_2.f(item, "item");
        // The sheet is shown before any view is filled; each row view is null-checked, so a
        // missing row is skipped rather than crashing.
        show();
        SimpleDraweeView icon = (SimpleDraweeView) findViewById(R.id.icon);
        if (icon != null) {
            // A user without a profile photo passes a null URL to ImageLoader rather than skipping
            // the call.
            Photo photo = item.user.getProfile();
            ImageLoader.loadImage(icon, photo != null ? photo.getUrl() : null);
        }
        TextView name = (TextView) findViewById(R.id.name);
        if (name != null) {
            name.setText(item.user.getUsername());
        }
        AppCompatImageView status = (AppCompatImageView) findViewById(R.id.online_status);
        if (status != null) {
            String appearance = item.user.getAppearance();
            // Look up the status entry whose name matches the user's appearance; unknown ones show as busy.
            int[] appearances = g_2.c(4);
            int length = appearances.length;
            int i = 0;
            int appearanceType;
            // appearanceType is reset to 0 at the top of each pass, so when the index runs past
            // the last entry without a match, the loop exits holding 0 rather than the last entry
            // tried.
            while (true) {
                appearanceType = 0;
                if (i >= length) {
                    break;
                }
                appearanceType = appearances[i];
                if (i_2.a(e_2.f(appearanceType), appearance)) {
                    break;
                } else {
                    i++;
                }
            }
            // 0 marks no match and falls back to the busy drawable; a matching entry supplies its
            // own icon resource.
            int appeearanceIcon = appearanceType != 0 ? e_2.e(appearanceType) : R.drawable.ic_appearance_busy;
            status.setImageResource(appeearanceIcon);
        }
        // The session is read through the field, so a null store, or a store with no user, leaves
        // currentUserId null for the comparison below.
        SessionStore sessionStore = this.accountProvider;
        String currentUserId = null;
        User2 user = sessionStore != null ? sessionStore.getUser() : null;
        if (user != null) {
            currentUserId = user.getId();
        }
        // The sheet shows the signed-in user: only the profile entry is offered.
        if (i_2.a(currentUserId, item.getDisplayId())) {
            // Visibility 8 is View.GONE, which takes the row out of the layout entirely, so it is
            // not merely hidden; this branch does that to every action row except profile.
            View message = findViewById(R.id.message);
            if (message != null) {
                message.setVisibility(8);
            }
            View friendRequest = findViewById(R.id.friend_request);
            if (friendRequest != null) {
                friendRequest.setVisibility(8);
            }
            View btnSendMail = findViewById(R.id.btnSendMail);
            if (btnSendMail != null) {
                btnSendMail.setVisibility(8);
            }
            View unfriend = findViewById(R.id.unfriend);
            if (unfriend != null) {
                unfriend.setVisibility(8);
            }
            View block = findViewById(R.id.block);
            if (block != null) {
                block.setVisibility(8);
            }
            View transferDeposit = findViewById(R.id.transfer_credit);
            if (transferDeposit != null) {
                transferDeposit.setVisibility(8);
            }
            View profile = findViewById(R.id.profile);
            if (profile != null) {
                ((TextView) profile.findViewById(R.id.name)).setText(R.string.title_view_profile);
                AppCompatImageView icon2 = (AppCompatImageView) profile.findViewById(R.id.icon);
                if (icon2 != null) {
                    icon2.setImageResource(R.drawable.ic_viewprofile);
                }
                // The own-profile click uses ItemActionClickListener with 0, while the friend and
                // non-friend profile rows use (Action, 1) and (Sheet, 2), so the same row is told
                // apart by branch.
                profile.setOnClickListener(new ItemActionClickListener(this, item, 0));
                return;
            }
            return;
        }
        // Friends get transfer credit, message, profile, mail, block and unfriend; only the
        // friend-request row is hidden.
        if (isFriend) {
            View transferDeposit2 = findViewById(R.id.transfer_credit);
            if (transferDeposit2 != null) {
                // Visibility 0 is View.VISIBLE; it is set explicitly because an earlier bindUser
                // call on this sheet may have set the row to GONE in the own-profile branch.
                transferDeposit2.setVisibility(0);
                ((TextView) transferDeposit2.findViewById(R.id.name)).setText(R.string.title_friend_sheet_transfer_credit);
                AppCompatImageView icon4 = (AppCompatImageView) transferDeposit2.findViewById(R.id.icon);
                if (icon4 != null) {
                    icon4.setImageResource(R.drawable.ic_transfer_credit);
                }
                // Each click listener is a (class, integer) pair, and across all three branches no
                // pair repeats: ItemDialogClickListener takes 1 for transfer here, 2 for friend
                // request and 0 for block in the non-friend branch.
                transferDeposit2.setOnClickListener(new ItemDialogClickListener(this, item, 1));
            }
            View message2 = findViewById(R.id.message);
            if (message2 != null) {
                message2.setVisibility(0);
                ((TextView) message2.findViewById(R.id.name)).setText(R.string.title_friend_sheet_message);
                // The message label differs by branch: title_friend_sheet_message here,
                // send_message for non-friends.
                message2.setOnClickListener(new ItemMenuClickListener(this, item, 1));
            }
            View friendRequest2 = findViewById(R.id.friend_request);
            if (friendRequest2 != null) {
                friendRequest2.setVisibility(8);
            }
            View profile2 = findViewById(R.id.profile);
            if (profile2 != null) {
                profile2.setVisibility(0);
                ((TextView) profile2.findViewById(R.id.name)).setText(R.string.title_view_profile);
                AppCompatImageView icon5 = (AppCompatImageView) profile2.findViewById(R.id.icon);
                if (icon5 != null) {
                    icon5.setImageResource(R.drawable.ic_viewprofile);
                }
                profile2.setOnClickListener(new ItemActionClickListener(this, item, 1));
            }
            View btnSendMail2 = findViewById(R.id.btnSendMail);
            if (btnSendMail2 != null) {
                btnSendMail2.setVisibility(0);
                ((TextView) btnSendMail2.findViewById(R.id.name)).setText(R.string.send_mail);
                btnSendMail2.setOnClickListener(new ItemSheetClickListener(this, item, 1));
            }
            View block2 = findViewById(R.id.block);
            if (block2 != null) {
                block2.setVisibility(0);
                TextView name2 = (TextView) block2.findViewById(R.id.name);
                if (name2 != null) {
                    name2.setText(R.string.title_friend_sheet_block);
                    // -65536 is 0xFFFF0000, opaque red, so the block label is drawn in red;
                    // unfriend below uses the same color.
                    name2.setTextColor(-65536);
                }
                AppCompatImageView icon6 = (AppCompatImageView) block2.findViewById(R.id.icon);
                if (icon6 != null) {
                    icon6.setImageResource(R.drawable.ic_block);
                }
                block2.setOnClickListener(new ItemActionClickListener(this, item, 2));
            }
            View unfriend2 = findViewById(R.id.unfriend);
            if (unfriend2 != null) {
                unfriend2.setVisibility(0);
                TextView name3 = (TextView) unfriend2.findViewById(R.id.name);
                if (name3 != null) {
                    name3.setText(R.string.title_friend_sheet_unfriend);
                    name3.setTextColor(-65536);
                }
                AppCompatImageView icon7 = (AppCompatImageView) unfriend2.findViewById(R.id.icon);
                if (icon7 != null) {
                    icon7.setImageResource(R.drawable.ic_unfriend);
                }
                unfriend2.setOnClickListener(new ItemMenuClickListener(this, item, 2));
                return;
            }
            return;
        }
        // Non-friends get profile, friend request, message, mail, transfer credit and block;
        // unfriend is hidden.
        View profile3 = findViewById(R.id.profile);
        if (profile3 != null) {
            profile3.setVisibility(0);
            ((TextView) profile3.findViewById(R.id.name)).setText(R.string.title_view_profile);
            AppCompatImageView icon9 = (AppCompatImageView) profile3.findViewById(R.id.icon);
            if (icon9 != null) {
                icon9.setImageResource(R.drawable.ic_viewprofile);
            }
            profile3.setOnClickListener(new ItemSheetClickListener(this, item, 2));
        }
        View friendRequest3 = findViewById(R.id.friend_request);
        if (friendRequest3 != null) {
            friendRequest3.setVisibility(0);
            ((TextView) friendRequest3.findViewById(R.id.name)).setText(R.string.title_friend_request);
            AppCompatImageView icon10 = (AppCompatImageView) friendRequest3.findViewById(R.id.icon);
            if (icon10 != null) {
                icon10.setImageResource(R.drawable.ic_accept);
            }
            friendRequest3.setOnClickListener(new ItemDialogClickListener(this, item, 2));
        }
        View message3 = findViewById(R.id.message);
        if (message3 != null) {
            message3.setVisibility(0);
            ((TextView) message3.findViewById(R.id.name)).setText(R.string.send_message);
            message3.setOnClickListener(new ItemActionClickListener(this, item, 3));
        }
        View btnSendMail3 = findViewById(R.id.btnSendMail);
        if (btnSendMail3 != null) {
            btnSendMail3.setVisibility(0);
            ((TextView) btnSendMail3.findViewById(R.id.name)).setText(R.string.send_mail);
            btnSendMail3.setOnClickListener(new ItemMenuClickListener(this, item, 0));
        }
        View transferDeposit3 = findViewById(R.id.transfer_credit);
        if (transferDeposit3 != null) {
            transferDeposit3.setVisibility(0);
            ((TextView) transferDeposit3.findViewById(R.id.name)).setText(R.string.title_friend_sheet_transfer_credit);
            AppCompatImageView icon11 = (AppCompatImageView) transferDeposit3.findViewById(R.id.icon);
            if (icon11 != null) {
                icon11.setImageResource(R.drawable.ic_transfer_credit);
            }
            transferDeposit3.setOnClickListener(new ItemSheetClickListener(this, item, 0));
        }
        View block3 = findViewById(R.id.block);
        if (block3 != null) {
            block3.setVisibility(0);
            TextView name4 = (TextView) block3.findViewById(R.id.name);
            if (name4 != null) {
                name4.setText(R.string.title_friend_sheet_block);
                name4.setTextColor(-65536);
            }
            AppCompatImageView icon12 = (AppCompatImageView) block3.findViewById(R.id.icon);
            if (icon12 != null) {
                icon12.setImageResource(R.drawable.ic_block);
            }
            block3.setOnClickListener(new ItemDialogClickListener(this, item, 0));
        }
        View unfriend3 = findViewById(R.id.unfriend);
        if (unfriend3 != null) {
            // Unfriend stays hidden for non-friends, undoing the visible state left by an earlier
            // friend bind.
            unfriend3.setVisibility(8);
        }
    }

    /**
     * Builds its own SessionStore from the context, so bindUser has a session source without a
     * setup call; the field is public and may later be replaced or set to null.
     */
    public UserSheet(Context context, UserSheetListener<UserItem> userSheetListener) {
        super(context, R.layout.layout_user_sheet);
        i_2.f(userSheetListener, "listener");
        this.listener = userSheetListener;
        this.accountProvider = new SessionStore(context);
    }

    /**
     * Callbacks for sheet actions: profile (onOpenClick), transfer credit, mail, message (onChat),
     * friend request (onMoreClick), block (onUnfriend) and unfriend (onMessage).
     */
    public static interface UserSheetListener<T> {
        /**
         * onOpenClick, onTransferCredit and onSendMail take Object while the rest take UserItem;
         * the type parameter T appears in no signature.
         */
        public abstract void onOpenClick(Object item);

        public abstract void onTransferCredit(Object item);

        public abstract void onChat(UserItem userItem);

        public abstract void onMessage(UserItem userItem);

        public abstract void onMoreClick(UserItem userItem);

        public abstract void onSendMail(Object item);

        public abstract void onUnfriend(UserItem userItem);
    }
}
