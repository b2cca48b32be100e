/*
 * Bottom sheet on the chat edit layout that only holds two listeners for per-message actions.
 * EditPositionClickListener, case 0 of SheetActionClickListener and of SheetItemClickListener, and
 * TypeSelectAdapter read these listeners and then close the sheet.
 */
package app.dialog;

import android.content.Context;

import app.chat.ChatMessageBinder;

import com.torbenex.live.R;

import sheet.ContentBottomSheet;

public final class EditMessageSheet extends ContentBottomSheet {
    /**
     * May be null; each handler that reads it checks first and still closes the sheet.
     */
    public final EditActionListener actionListener;
    /**
     * May be null; TypeSelectAdapter then skips the call but still hides the sheet.
     */
    public final TypeSelectListener typeListener;
    public static final int INITIAL_INDEX = 0;

    public interface EditActionListener {
        void onCopyText(String str);
        void onItemAtPosition(ChatMessageBinder chatMessage, int i);
        void onForwardMessage(ChatMessageBinder chatMessage);
        void onReply(ChatMessageBinder chatMessage);
    }

    public interface TypeSelectListener {
        void onTypeSelected(ChatMessageBinder chatMessage, String str);
    }

    public EditMessageSheet(Context context, EditActionListener editActionListener, TypeSelectListener typeSelectListener) {
        super(context, R.layout.layout_chat_edit_sheet);
        this.actionListener = editActionListener;
        this.typeListener = typeSelectListener;
    }
}
