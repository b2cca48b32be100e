/*
 * Click handler shared by two kinds of sheet. Case 0 sends a chat message and its position to a
 * DeleteOptionsSheet's delete-for-all callback. Any other case sends a recent message and its
 * position to a ReactionPickerSheet's listener. The sheet and item are stored under base types and
 * cast inside each case, so the case number must match the objects passed in.
 */
package app.dialog;

import android.view.View;

import app.chat.ChatMessageBinder;
import app.home.adapter.RecentMessageItem;

import com.mikepenz.fastadapter.items.BaseItem;

import picker.ReactionPickerSheet;

import sheet.ContentBottomSheet;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Held as the common base type; onClick casts it to DeleteOptionsSheet or ReactionPickerSheet.
     */
    public final ContentBottomSheet sheet;
    public final BaseItem item;
    public final int position;
    // Selects which action onClick performs.
    public final int caseId;
    /**
     * The position reaches either callback unchanged; for example, new OptionClickListener(sheet,
     * msg, 3, 0) calls onDeleteForAll(msg, 3).
     */
    public OptionClickListener(ContentBottomSheet contentBottomSheet, BaseItem listItem, int i, int caseId) {
        this.sheet = contentBottomSheet;
        this.item = listItem;
        this.position = i;
        this.caseId = caseId;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            // Case 0 needs a DeleteOptionsSheet with a ChatMessageBinder. Its listener may be null, and
            // the sheet is dismissed after the callback.
            case 0:
                DeleteOptionsSheet deleteOptionsSheet = (DeleteOptionsSheet) this.sheet;
                ChatMessageBinder chatMessage = (ChatMessageBinder) this.item;
                int i = this.position;
                DeleteOptionsSheet.DeleteOptionListener deleteOptionListener = deleteOptionsSheet.listener;
                if (deleteOptionListener != null) {
                    deleteOptionListener.onDeleteForAll(chatMessage, i);
                }
                deleteOptionsSheet.dismiss();
                return;
            default:
                // Any caseId other than 0 lands here; a sheet or item of another type throws
                // ClassCastException.
                ReactionPickerSheet reactionPickerSheet = (ReactionPickerSheet) this.sheet;
                RecentMessageItem recentMessageItem = (RecentMessageItem) this.item;
                int i3 = this.position;
                int i4 = ReactionPickerSheet.INIT_MARKER;
                // This branch dismisses before the callback, the reverse of case 0, and calls the
                // listener without a null check.
                reactionPickerSheet.dismiss();
                // The position comes first here, while onDeleteForAll takes the item first.
                reactionPickerSheet.listener.onReactionPicked(i3, recentMessageItem);
                return;
        }
    }
}
