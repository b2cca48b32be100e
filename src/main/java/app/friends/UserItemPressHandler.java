/*
 * Bound reference to the search activity's onItemPressed, invoked with the pressed view and its
 * user row. Presses on the icon or the row layout open that user's profile. A press on the options
 * view shows the activity's user options sheet and fills its header and action rows for that user.
 * Presses on any other view do nothing. Each action row gets a UserOptionsClickListener that holds
 * the sheet, the user and a per-row code.
 */
package app.friends;

import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;



import app.image.ImageLoader;

import app.model3.Photo;

import app.sheet.UserOptionsClickListener;

import app.sheet.UserOptionsSheet;

import app.users.list.UserItem;

import com.facebook.drawee.view.SimpleDraweeView;

import com.torbenex.live.R;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import hl.Intrinsics;

import kotlin.Unit;

public final class UserItemPressHandler extends FunctionReferenceImpl implements Function2 {
    public UserItemPressHandler(Object obj) {
        // The object passed here becomes the receiver that invoke casts to SearchFriendsActivity.
        // The name and signature strings describe the referenced method.
        super(2, obj, SearchFriendsActivity.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/chat/model/UserItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        UserItem userItem = (UserItem) obj2;
        Intrinsics.f(view, "p0");
        Intrinsics.f(userItem, "p1");
        SearchFriendsActivity searchFriendsActivity = (SearchFriendsActivity) this.receiver;
        int stability = SearchFriendsActivity.DEFAULT_SEARCH_VALUE;
        int id = view.getId();
        // Icon and layout share the profile branch, and only R.id.options reaches the sheet code,
        // so a new clickable id has no effect unless it is added to one of these tests.
        if (id != R.id.icon && id != R.id.layout) {
            if (id == R.id.options) {
                UserOptionsSheet sheet = searchFriendsActivity.sheet;
                String url = null;
                // The sheet must be assigned before an options press. When it is null the method
                // ends in a throw and nothing is shown.
                if (sheet == null) {
                    Intrinsics.l("sheet");
                    throw null;
                }
                // The sheet is shown first and its views are then looked up by id. Every header
                // and row lookup is null-checked, so a layout without one of them just skips that
                // part.
                sheet.show();
                SimpleDraweeView iconView = (SimpleDraweeView) sheet.findViewById(R.id.icon);
                if (iconView != null) {
                    Photo profile = userItem.user.getProfile();
                    // A user with no profile photo passes a null URL to the loader.
                    ImageLoader.load(iconView, profile != null ? profile.getUrl() : url);
                }
                TextView nameView = (TextView) sheet.findViewById(R.id.name);
                if (nameView != null) {
                    nameView.setText(userItem.user.getUsername());
                }
                // Online users get the green status icon, and all others get the red one.
                int statusIcon = userItem.user.getOnline() ? R.drawable.ic_online_status_green
                        : R.drawable.ic_online_status_red;
                AppCompatImageView statusView = (AppCompatImageView) sheet.findViewById(R.id.online_status);
                if (statusView != null) {
                    statusView.setImageResource(statusIcon);
                }
                View viewProfile = sheet.findViewById(R.id.viewProfile);
                if (viewProfile != null) {
                    TextView label = (TextView) viewProfile.findViewById(R.id.name);
                    if (label != null) {
                        label.setText(R.string.title_view_profile);
                    }
                    AppCompatImageView icon = (AppCompatImageView) viewProfile.findViewById(R.id.icon);
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_viewprofile);
                    }
                    // Row codes are view profile 0, block 1, friend request 2, send mail 3 and
                    // transfer credit 4. The code is the only thing that sets these listeners
                    // apart, so changes must stay in step with the listener.
                    viewProfile.setOnClickListener(new UserOptionsClickListener(sheet, userItem, 0));
                }
                View request = sheet.findViewById(R.id.request);
                if (request != null) {
                    TextView label = (TextView) request.findViewById(R.id.name);
                    if (label != null) {
                        label.setText(R.string.title_friend_request);
                    }
                    AppCompatImageView icon = (AppCompatImageView) request.findViewById(R.id.icon);
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_accept);
                    }
                    request.setOnClickListener(new UserOptionsClickListener(sheet, userItem, 2));
                }
                // This row sets only its label and keeps whatever icon its layout gives it.
                View sendMail = sheet.findViewById(R.id.sendMail);
                if (sendMail != null) {
                    TextView label = (TextView) sendMail.findViewById(R.id.name);
                    if (label != null) {
                        label.setText(R.string.send_mail);
                    }
                    sendMail.setOnClickListener(new UserOptionsClickListener(sheet, userItem, 3));
                }
                View transferCredit = sheet.findViewById(R.id.transferCredit);
                // This row's name view is used without a null check, so its layout must contain
                // R.id.name.
                if (transferCredit != null) {
                    ((TextView) transferCredit.findViewById(R.id.name))
                            .setText(R.string.title_friend_sheet_transfer_credit);
                    AppCompatImageView icon = (AppCompatImageView) transferCredit.findViewById(R.id.icon);
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_transfer_credit);
                    }
                    transferCredit.setOnClickListener(new UserOptionsClickListener(sheet, userItem, 4));
                }
                View block = sheet.findViewById(R.id.block);
                if (block != null) {
                    TextView label = (TextView) block.findViewById(R.id.name);
                    if (label != null) {
                        label.setText(R.string.title_block);
                        // -65536 is 0xFFFF0000, which is opaque red.
                        label.setTextColor(-65536);
                    }
                    AppCompatImageView icon = (AppCompatImageView) block.findViewById(R.id.icon);
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_unfriend);
                    }
                    block.setOnClickListener(new UserOptionsClickListener(sheet, userItem, 1));
                }
            }
        } else {
            // Opens the profile for the pressed user without touching the sheet.
            searchFriendsActivity.openProfile(userItem);
        }
        return Unit.INSTANCE;
    }
}
