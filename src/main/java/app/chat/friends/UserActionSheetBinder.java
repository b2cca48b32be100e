/*
 * Fills and shows the long-press action sheet for a recent-message entry. It shows the fragment's
 * userActionSheet, then sets the top views from the sender's avatar, username and appearance. It
 * configures five action rows (view profile, mute, send mail, transfer credit, remove chat), each
 * with a listener that receives the sheet and the item, and hides the message and unfriend rows.
 * The list position goes only to the remove-chat listener.
 */
package app.chat.friends;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import app.dialog.OptionClickListener;
import app.dialog.SheetActionClickListener;
import app.dialog.SheetItemClickListener;
import app.editor.ActionClickListener;
import app.home.adapter.RecentMessageItem;
import app.model3.Photo;
import com.torbenex.live.core.data.enums.Appearance;
import picker.ReactionPickerSheet;

public final class UserActionSheetBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public UserActionSheetBinder(Object obj) {
        super(3, obj, FriendsFragment.class, "onItemLongClicked", "onItemLongClicked(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeRecentMessageItem;I)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        RecentMessageItem recentMessageItem = (RecentMessageItem) obj2;
        int intValue = ((Number) obj3).intValue();
        hl.i_2.f(view, "p0");
        hl.i_2.f(recentMessageItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        ReactionPickerSheet reactionPickerSheet = friendsFragment.userActionSheet;
        // The sheet must be created before any long press; an unset field stops the call here.
        if (reactionPickerSheet == null) {
            hl.i_2.l("userActionSheet");
            throw null;
        }
        // Views are looked up on the sheet after show(), and each row lookup below is
        // null-checked, so a row absent from the layout is skipped.
        reactionPickerSheet.show();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) reactionPickerSheet.findViewById(R.id.icon);
        if (simpleDraweeView != null) {
            Photo profile = recentMessageItem.message.getUser().getProfile();
            simpleDraweeView.setImageURI(profile == null ? null : profile.getUrl());
        }
        TextView textView = (TextView) reactionPickerSheet.findViewById(R.id.name);
        if (textView != null) {
            textView.setText(recentMessageItem.message.getUser().getUsername());
        }
        // The status icon is set inside its own try, so a failure there still lets the remaining
        // rows be filled.
        try {
            AppCompatImageView appCompatImageView = (AppCompatImageView) reactionPickerSheet.findViewById(R.id.online_status);
            if (appCompatImageView != null) {
                String appearance = recentMessageItem.message.getUser().getAppearance();
                Appearance[] appearances = Appearance.values();
                int length = appearances.length;
                // null when no appearance matches, which falls back to the busy icon
                Appearance matched = null;
                // This is a linear scan over Appearance.values(): the first constant whose
                // getValue hl.i_2.a accepts against the user's appearance string supplies the
                // icon.
                for (int i = 0; i < length; i++) {
                    Appearance candidate = appearances[i];
                    if (hl.i_2.a(candidate.getValue(), appearance)) {
                        matched = candidate;
                        break;
                    }
                }
                appCompatImageView.setImageResource(matched != null ? matched.getIcon() : R.drawable.ic_appearance_busy);
            }
        } catch (Exception unused) {
        }
        // Each action row below follows the same steps: set it VISIBLE (0), set its name text, set
        // its icon where the icon view exists, and attach a listener holding the sheet and the
        // item.
        View findViewById = reactionPickerSheet.findViewById(R.id.profile);
        if (findViewById != null) {
            findViewById.setVisibility(0);
            ((TextView) findViewById.findViewById(R.id.name)).setText(R.string.title_view_profile);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById.findViewById(R.id.icon);
            if (appCompatImageView2 != null) {
                appCompatImageView2.setImageResource(R.drawable.ic_viewprofile);
            }
            findViewById.setOnClickListener(new SheetItemClickListener(3, reactionPickerSheet, recentMessageItem));
        }
        // The friend_request row is reused here as the mute action.
        View findViewById2 = reactionPickerSheet.findViewById(R.id.friend_request);
        if (findViewById2 != null) {
            findViewById2.setVisibility(0);
            ((TextView) findViewById2.findViewById(R.id.name)).setText(R.string.title_mute);
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById2.findViewById(R.id.icon);
            if (appCompatImageView3 != null) {
                appCompatImageView3.setImageResource(R.drawable.ic_mute);
            }
            findViewById2.setOnClickListener(new ActionClickListener(6, reactionPickerSheet, recentMessageItem));
        }
        View findViewById3 = reactionPickerSheet.findViewById(R.id.btnSendMail);
        if (findViewById3 != null) {
            findViewById3.setVisibility(0);
            ((TextView) findViewById3.findViewById(R.id.name)).setText(R.string.send_mail);
            // The send-mail row gets no icon change; only its label and listener are set.
            findViewById3.setOnClickListener(new app.announcement.ActionClickListener(4, reactionPickerSheet, recentMessageItem));
        }
        View findViewById4 = reactionPickerSheet.findViewById(R.id.transfer_credit);
        if (findViewById4 != null) {
            findViewById4.setVisibility(0);
            ((TextView) findViewById4.findViewById(R.id.name)).setText(R.string.title_friend_sheet_transfer_credit);
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) findViewById4.findViewById(R.id.icon);
            if (appCompatImageView4 != null) {
                appCompatImageView4.setImageResource(R.drawable.ic_transfer_credit);
            }
            findViewById4.setOnClickListener(new SheetActionClickListener(4, reactionPickerSheet, recentMessageItem));
        }
        View findViewById5 = reactionPickerSheet.findViewById(R.id.block);
        if (findViewById5 != null) {
            findViewById5.setVisibility(0);
            TextView textView2 = (TextView) findViewById5.findViewById(R.id.name);
            textView2.setText(R.string.title_remove_chat);
            // -65536 is 0xFFFF0000, opaque red, which sets remove chat apart from the other rows.
            textView2.setTextColor(-65536);
            AppCompatImageView appCompatImageView5 = (AppCompatImageView) findViewById5.findViewById(R.id.icon);
            if (appCompatImageView5 != null) {
                appCompatImageView5.setImageResource(R.drawable.ic_removechat);
            }
            // The list position travels with the sheet and the item only into this listener.
            findViewById5.setOnClickListener(new OptionClickListener(reactionPickerSheet, recentMessageItem, intValue, 1));
        }
        View findViewById6 = reactionPickerSheet.findViewById(R.id.message);
        if (findViewById6 != null) {
            // GONE (8) takes the message and unfriend rows out of the layout entirely, so they
            // occupy no space in this sheet.
            findViewById6.setVisibility(8);
        }
        View findViewById7 = reactionPickerSheet.findViewById(R.id.unfriend);
        if (findViewById7 != null) {
            findViewById7.setVisibility(8);
        }
        return vk.k_2.a;
    }
}
