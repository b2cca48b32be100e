package picker;

import android.content.Context;

import com.torbenex.live.R;

import app.home.adapter.RecentMessageItem;
import sheet.ContentBottomSheet;

/**
 * The options sheet of a recent conversation on Home (long press): the sender's avatar, name and
 * appearance, then the rows profile, mute, send mail, transfer credit and remove chat. Each row
 * dismisses the sheet and hands the conversation to the listener.
 */
public final class ReactionPickerSheet extends ContentBottomSheet {
    public static final int INIT_MARKER = 0;

    public final Listener listener;

    public interface Listener {
        /** The profile row: open the sender's profile. */
        void onRecentItemRemoved(RecentMessageItem item);

        /** The mute row. */
        void onRecentMessageClick(RecentMessageItem item);

        /** The send-mail row. */
        void onReactionPicked(RecentMessageItem item);

        /** The transfer-credit row. */
        void onItemSelected(RecentMessageItem item);

        /** The remove-chat row, with the conversation's position in the list. */
        void onReactionPicked(int position, RecentMessageItem item);
    }

    public ReactionPickerSheet(Context context, Listener listener) {
        super(context, R.layout.layout_home_user_action_sheet);
        this.listener = listener;
    }
}
