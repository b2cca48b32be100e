/*
 * A card dialog confirming the rejection of a friend request. It always reports REJECT with the
 * UserItem payload, formats the user's name into an HTML title, and uses a fixed heading, button
 * texts, icon and the listener given at construction.
 */
package dialogs;

import app.files.StringUtils;
import app.model.types.UserAction;
import app.model3.User2;
import app.ui.common.BaseCardDialog;
import app.users.list.UserItem;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class RejectFriendRequestItem extends BaseCardDialog<UserAction, UserItem> {
    public final int iconRes;
    public final BaseCardDialog.CardDialogListener<UserAction, UserItem> listener;

    /**
     * With no arguments, payload and listener are null, so getListener returns null.
     */
    public RejectFriendRequestItem() {
        super(UserAction.REJECT, null);
        this.iconRes = R.drawable.ic_unfriend;
        this.listener = null;
    }

    public RejectFriendRequestItem(UserItem userItem, BaseCardDialog.CardDialogListener<UserAction, UserItem> cardDialogListener) {
        super(UserAction.REJECT, userItem);
        // The check runs after super has taken the payload, and a null listener throws here.
        Intrinsics.checkNotNullParameter(cardDialogListener, "listener");
        this.iconRes = R.drawable.ic_unfriend;
        this.listener = cardDialogListener;
    }

    @Override // app.ui.common.BaseCardDialog
    public final CharSequence getTitle() {
        Object[] objArr = new Object[1];
        UserItem userItem = this.payload;
        User2 user;
        // A null item, or a null user inside it, gives null, which is passed to toStringOrEmpty
        // before formatting.
        objArr[0] = StringUtils.toStringOrEmpty((userItem == null || (user = userItem.user) == null) ? null : user.getUsername());
        return StringUtils.fromHtml(getString(R.string.message_friend_request_reject, objArr));
    }

    @Override // app.ui.common.BaseCardDialog
    public final String getPositiveButtonText() {
        // These are the same positive and negative resources that FriendBlockItem uses.
        return getString(R.string.text_friend_request_no);
    }

    @Override // app.ui.common.BaseCardDialog
    public final String getNegativeButtonText() {
        return getString(R.string.text_friend_request_yes);
    }

    @Override // app.ui.common.BaseCardDialog
    public final CharSequence getMessage() {
        return getString(R.string.title_reject_user_request);
    }

    @Override // app.ui.common.BaseCardDialog
    public final BaseCardDialog.CardDialogListener<UserAction, UserItem> getListener() {
        return this.listener;
    }

    @Override // app.ui.common.BaseCardDialog
    public final int getIconRes() {
        return this.iconRes;
    }
}
