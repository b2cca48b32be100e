package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import sheet.ContentBottomSheet;

/**
 * Bottom sheet for one blocked user: the user's name and an unblock row. The screen fills and wires
 * the row each time it shows the sheet; the row dismisses the sheet and then tells the listener.
 */
public final class BlockUserSheet extends ContentBottomSheet {
    public final Listener listener;

    public interface Listener<T> {
        void onBlock(T item);
    }

    public BlockUserSheet(Context context, Listener listener) {
        super(context, R.layout.layout_block_user_sheet);
        this.listener = listener;
    }
}
