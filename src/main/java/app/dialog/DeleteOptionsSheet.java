/*
 * Bottom sheet on the delete-options layout that keeps a listener for the two delete choices and a
 * Lazy made by w_2.t from an AdapterFactory over the same Context. OptionClickListener case 0
 * reads the listener and then dismisses the sheet.
 */
package app.dialog;

import android.content.Context;

import app.chat.ChatMessageBinder;

import com.torbenex.live.R;

import kotlin.Lazy;

import sheet.ContentBottomSheet;

import app.image3.w_2;

public final class DeleteOptionsSheet extends ContentBottomSheet {
    public final Lazy adapter;
    /**
     * Not final and may be null; OptionClickListener checks it before calling onDeleteForAll.
     */
    public DeleteOptionListener listener;

    public interface DeleteOptionListener {
        void onDeleteForAll(ChatMessageBinder chatMessage, int i);
        void onDeleteForSelf(ChatMessageBinder chatMessage, int i);
    }

    public DeleteOptionsSheet(Context context, DeleteOptionListener deleteOptionListener) {
        super(context, R.layout.layout_chat_delete_options_sheet);
        this.listener = deleteOptionListener;
        this.adapter = w_2.t(new AdapterFactory(context));
    }
}
