package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import app.leaderboard.BlockUserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the options of one blocked user: the user's name and the unblock row. The
 * listener's onBlock receives the row's item.
 */
public final class BlockUserSheet extends ContentBottomSheet {
    public final Listener<BlockUserItem> listener;

    public interface Listener<T> {
        void onBlock(T item);
    }

    public BlockUserSheet(Context context, Listener<BlockUserItem> listener) {
        super(context, R.layout.layout_block_user_sheet);
        this.listener = listener;
    }
}
