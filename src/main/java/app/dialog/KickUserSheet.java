package app.dialog;

import android.content.Context;

import adapters.ListController;

import com.torbenex.live.R;

import participant.KickUserItem;

import sheet.ContentBottomSheet;

public final class KickUserSheet extends ContentBottomSheet {
    /**
     * Not set in the constructor, so it stays null until assigned.
     */
    public ListController contentBinding;
    /**
     * Receives the selected KickUserItem and is never null-checked before use.
     */
    public final ItemListener<KickUserItem> listener;

    public interface ItemListener<T> {
        void onUserSelected(T t);
    }

    public KickUserSheet(Context context, ItemListener<KickUserItem> itemListener) {
        super(context, R.layout.layout_kick_user_sheet);
        this.listener = itemListener;
    }

    /** The kick list's controller, made on the first list the sheet shows and kept for later ones. */
    public ListController kickUserListAdapter;
}
