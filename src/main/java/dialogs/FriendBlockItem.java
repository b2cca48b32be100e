/*
 * A card dialog asking to block or unfriend the user held in its UserItem payload. actionType
 * picks both the UserAction handed to BaseCardDialog and which title and heading texts appear. The
 * button texts, icon and listener are the same in every mode. getTitle formats the payload's
 * username into a string resource and parses the result as HTML.
 */
package dialogs;

import app.files.StringUtils;
import app.model.types.UserAction;
import app.model3.User2;
import app.ui.common.BaseCardDialog;
import app.users.list.UserItem;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;


public final class FriendBlockItem extends BaseCardDialog<UserAction, UserItem> {
    public final int iconRes;
    public final BaseCardDialog.CardDialogListener<UserAction, UserItem> listener;
    // 0 shows the block texts, any other value the unfriend texts; 1 is the unfriend action
    public final int actionType;

    /**
     * With no arguments the action is BLOCK and both payload and listener are null, so getTitle
     * formats a null username through toStringOrEmpty and getListener returns null.
     */
    public FriendBlockItem() {
        super(UserAction.BLOCK, null);
        this.actionType = 0;
        this.iconRes = R.drawable.ic_unfriend;
        this.listener = null;
    }

    public FriendBlockItem(UserItem user, BaseCardDialog.CardDialogListener listener, int actionType) {
        // Only 1 maps to UNFRIEND. For example, actionType 2 passes BLOCK here while getTitle and
        // getMessage show the unfriend texts.
        super(actionType != 1 ? UserAction.BLOCK : UserAction.UNFRIEND, user);
        this.actionType = actionType;
        // The check runs after super has already received the payload, and a null listener throws
        // here.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.iconRes = R.drawable.ic_unfriend;
        this.listener = listener;
    }

    @Override // app.ui.common.BaseCardDialog
    public final String getPositiveButtonText() {
        switch (this.actionType) {
            case 0:
                // Both branches return the same resource, so actionType has no effect on either
                // button text.
                return getString(R.string.text_friend_request_no);
            default:
                return getString(R.string.text_friend_request_no);
        }
    }

    @Override // app.ui.common.BaseCardDialog
    public final CharSequence getTitle() {
        User2 user2;
        String username;
        User2 user22;
        int i = this.actionType;
        String str = null;
        switch (i) {
            case 0:
                Object[] objArr = new Object[1];
                UserItem userItem = (UserItem) this.payload;
                // A null payload, or a payload with a null user, leaves str null before
                // toStringOrEmpty.
                if (userItem != null && (user22 = userItem.user) != null) {
                    str = user22.getUsername();
                }
                objArr[0] = StringUtils.toStringOrEmpty(str);
                return StringUtils.fromHtml(getString(R.string.message_block, objArr));
            default:
                Object[] objArr2 = new Object[1];
                // Unlike the block case, the unfriend case wraps the username in bold font tags
                // with a fixed colour before formatting, and fromHtml renders that markup.
                StringBuilder sbCreate = new StringBuilder("<b><font color='#194c78'>");
                UserItem userItem2 = (UserItem) this.payload;
                if (userItem2 != null && (user2 = userItem2.user) != null) {
                    username = user2.getUsername();
                } else {
                    username = null;
                }
                sbCreate.append(StringUtils.toStringOrEmpty(username));
                sbCreate.append("</font></b>");
                objArr2[0] = sbCreate.toString();
                return StringUtils.fromHtml(getString(R.string.message_unfriend, objArr2));
        }
    }

    @Override // app.ui.common.BaseCardDialog
    public final String getNegativeButtonText() {
        switch (this.actionType) {
            case 0:
                return getString(R.string.text_friend_request_yes);
            default:
                return getString(R.string.text_friend_request_yes);
        }
    }

    @Override // app.ui.common.BaseCardDialog
    public final CharSequence getMessage() {
        switch (this.actionType) {
            case 0:
                // Only this getter and getTitle vary with actionType.
                return getString(R.string.title_block_user);
            default:
                return getString(R.string.title_unfriend_user);
        }
    }

    @Override // app.ui.common.BaseCardDialog
    public final BaseCardDialog.CardDialogListener getListener() {
        switch (this.actionType) {
            case 0:
                return this.listener;
            default:
                return this.listener;
        }
    }

    @Override // app.ui.common.BaseCardDialog
    public final int getIconRes() {
        switch (this.actionType) {
            case 0:
                return this.iconRes;
            default:
                return this.iconRes;
        }
    }
}
