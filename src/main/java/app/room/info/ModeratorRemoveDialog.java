/*
 * Callback for a moderator row's demote action that asks for confirmation before removal. It
 * builds an AlertDialog that names the moderator. On REMOVE it hands the activity, the item and
 * the row position to ModeratorRemoveListener; NO uses CancelClickListener.
 */
package app.room.info;

import android.app.AlertDialog;
import android.view.View;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.files.StringUtils;
import app.model3.User2;
import app.text.TextBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModeratorRemoveDialog extends Lambda implements Function3 {
    public final EditRoomInfoActivity activity;

    public ModeratorRemoveDialog(EditRoomInfoActivity editRoomInfoActivity) {
        super(3);
        this.activity = editRoomInfoActivity;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        ModeratorListItem moderatorListItem = (ModeratorListItem) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(moderatorListItem, "item");
        EditRoomInfoActivity editRoomInfoActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(editRoomInfoActivity);
        builder.setTitle(com.torbenex.live.R.string.dialogTitle);
        // The name is marked up as bold green HTML, then converted by StringUtils.fromHtml before
        // it joins the message.
        StringBuilder nameBuilder = TextBuilder.newBuilder("<b><span style='text-color: #ff4caf50'>");
        User2 user = moderatorListItem.item.getUser();
        // Throws if the status has no user, before any dialog is shown.
        Intrinsics.checkNotNull(user);
        nameBuilder.append(user.getUsername());
        nameBuilder.append("</span></b>");
        String highlightedName = nameBuilder.toString();
        StringBuilder messageBuilder = TextBuilder.newBuilder("Are you sure you want to remove ");
        // StringBuilder.append keeps only the text form of what fromHtml returns, so setMessage
        // receives a plain String.
        messageBuilder.append(StringUtils.fromHtml(highlightedName));
        messageBuilder.append(" from moderator list?");
        builder.setMessage(messageBuilder.toString());
        builder.setIcon(com.torbenex.live.R.drawable.ic_alert_icon);
        // The position captured here picks the row that ModeratorRemoveHandler later removes.
        builder.setPositiveButton("REMOVE", new ModeratorRemoveListener(editRoomInfoActivity, moderatorListItem, ((Number) obj3).intValue()));
        builder.setNegativeButton("NO", new CancelClickListener());
        builder.create().show();
        return Unit.INSTANCE;
    }
}
