/*
 * Dispatches presses on a friend request row, bound to the FriendRequestsFragment passed as
 * receiver. The adapter calls invoke with the pressed view and its item. The icon or the row body
 * opens the user's profile screen. The options button fills and shows the fragment's bottom sheet
 * and binds its accept and reject rows to that item. Presses on any other view do nothing.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.model3.Photo;
import requests.RoomJoinRequest;
import app.sheets.FriendRequestSheet;
import app.users.list.UserItem;
import navigation.ActivityLauncher;
import com.torbenex.live.core.data.enums.Appearance;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import java.util.Objects;

public final class ItemPressedHandler extends FunctionReferenceImpl implements Function2 {

    /**
     * The receiver must be a FriendRequestsFragment, since onItemPressed casts it back.
     */
    public ItemPressedHandler(Object receiver) {
        super(2, receiver, FriendRequestsFragment.class, "onItemPressed",
                "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/chat/model/UserItem;)V", 0);
    }

    private void onItemPressed(View v,
                               UserItem item) {
        FriendRequestsFragment fragment = (FriendRequestsFragment) this.receiver;
        int id = v.getId();

        if ((id == R.id.icon) ||
                (id == R.id.layout)) {
            // the last argument is the default-parameter mask
            RoomJoinRequest joiner = new RoomJoinRequest<>(ShareTarget.USER,
                    ListCategory.DEFAULT,
                    UserAction.DEFAULT,
                    null,
                    null,
                    item.user.getId(),
                    null,
                    null,
                    null,
                    32672);
            ActivityLauncher.launch(fragment,
                    Reflection.getOrCreateKotlinClass(ProfileFriendActivity.class),
                    joiner,
                    false);

        } else if (id == R.id.options) {
            // The sheet is shown before its views are looked up and filled. Any lookup may return
            // null, and in that case that part is skipped.
            FriendRequestSheet sheet = fragment.bottomSheet;
            sheet.show();

            SimpleDraweeView iconView = sheet.findViewById(R.id.icon);
            if (iconView != null) {
                Photo profile = item.user.getProfile();
                // With no profile photo, the image URI is set to null.
                iconView.setImageURI( profile != null ?
                        profile.getUrl() :
                        null);
            }
            TextView nameView = sheet.findViewById(R.id.name);
            if (nameView != null) {
                nameView.setText(item.user.getUsername());
            }
            AppCompatImageView statusView = sheet.findViewById(R.id.online_status);
            if (statusView != null) {
                // find the appearance whose key matches the user's; null means none matched
                String appearance = item.user.getAppearance();
                Appearance status = null;
                for (Appearance candidate : Appearance.values()) {
                    if (Objects.equals(candidate.getValue(), appearance)) {
                        status = candidate;
                        break;
                    }
                }
                // Example: an appearance value that matches no Appearance constant leaves status
                // null and shows the busy icon. The same happens for a null value, unless some
                // constant's value is also null.
                statusView.setImageResource(status != null ?
                        status.getIcon() :
                        R.drawable.ic_appearance_busy);
            }

            // Accept confirm Button Name and Icon
            View layout = sheet.findViewById(R.id.accept);
            // The accept and reject rows share the name and icon ids, so each is looked up inside
            // its own row layout.
            if (layout != null) {
                TextView nameView2 = layout.findViewById(R.id.name);
                if (nameView2 != null) {
                    nameView2.setText(R.string.title_friend_request_sheet_accept);
                }

                AppCompatImageView icon = layout.findViewById(R.id.icon);
                if (icon != null) {
                    icon.setImageResource(R.drawable.ic_accept);
                }
                // Each options press replaces this listener, so the rows act on the item pressed
                // last. The sheet is dismissed before the listener runs.
                layout.setOnClickListener(view -> { sheet.dismiss(); sheet.listener.onAccept(item); });
            }

            // Reject confirm Block Name and Icon
            layout = sheet.findViewById(R.id.reject);
            if (layout != null) {
                TextView nameView2 = layout.findViewById(R.id.name);
                if (nameView2 != null) {
                    nameView2.setText(R.string.title_friend_request_sheet_reject);
                    // Only the reject label is tinted red.
                    nameView2.setTextColor(Color.RED);
                }

                AppCompatImageView icon = layout.findViewById(R.id.icon);
                if (icon != null) {
                    icon.setImageResource(R.drawable.ic_unfriend);
                }
                // Rejecting from the sheet goes to the listener's onReject; in
                // FriendRequestsFragment that shows a confirm dialog first.
                layout.setOnClickListener(view -> { sheet.dismiss(); sheet.listener.onReject(item); });
            }
        }
    }

    /**
     * Casts the arguments to a View and a UserItem; other types fail the cast.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        View v = (View) p0;
        UserItem item = (UserItem) p1;
        onItemPressed(v, item);
        return vk.k_2.a;
    }
}
