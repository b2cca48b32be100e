/*
 * Bottom sheet of actions about another user, inflated from layout_friend_options_sheet. showFor
 * displays the sheet, then labels and wires its rows according to whether the user is a friend.
 * Report and unfriend clicks go through OptionClickListener, which dismisses the sheet and calls
 * the matching method on listener. The block and send-email rows are handed to listener classes
 * defined in app.dialog and app.announcement.
 */
package app.sheet2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenex.live.R;

import app.announcement.ActionClickListener;
import app.dialog.SheetActionClickListener;
import app.dialog.SheetItemClickListener;

import app.model3.User2;
import sheet.ContentBottomSheet;

public final class FriendOptionsSheet extends ContentBottomSheet {
    /**
     * Read by OptionClickListener through the sheet, so every row action reaches the same
     * listener.
     */
    public final FriendOptionsListener<String> listener;

    public static final int INIT_MARKER = 0;

    public interface FriendOptionsListener<T> {
        void onReport(User2 item);
        void onSendEmail(String item);
        void onBlock(User2 item);
        void onUnfriend(User2 item);

        /** The block rows' click, as SheetActionClickListener and SheetItemClickListener call it. */
        default void onFriendOptionSelected(User2 item) {
            onBlock(item);
        }
    }

    /**
     * Rows are looked up only after show(). Each lookup is null-checked, so a row, name or icon
     * missing from the layout is skipped rather than failing.
     */
    public final void showFor(final User2 item) {
        show();
        View reportView = findViewById(R.id.report);
        if (reportView != null) {
            TextView textView = reportView.findViewById(R.id.name);
            if (textView != null) {
                textView.setText(R.string.report_profile);
            }
            AppCompatImageView appCompatImageView = reportView.findViewById(R.id.icon);
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(R.drawable.ic_report);
            }
            // actionType 0 makes OptionClickListener call onReport.
            reportView.setOnClickListener(new OptionClickListener(this, item, 0));
        }
        // getFriend() picks the second pair of rows. A non-friend gets send email plus block, and
        // a friend gets block plus unfriend.
        if (!item.getFriend()) {
            // For a non-friend the R.id.unfriend row is reused as the send-email action, with its
            // own label and icon.
            View sendEmailView = findViewById(R.id.unfriend);
            if (sendEmailView != null) {
                TextView textView = sendEmailView.findViewById(R.id.name);
                if (textView != null) {
                    textView.setText(R.string.title_tab_email_sent);
                }
                AppCompatImageView appCompatImageView = sendEmailView.findViewById(R.id.icon);
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.ic_sendemail);
                }
                sendEmailView.setOnClickListener(new ActionClickListener(5, this, item));
            }
            View blockView = findViewById(R.id.block);
            if (blockView != null) {
                TextView textView = blockView.findViewById(R.id.name);
                if (textView != null) {
                    textView.setText(R.string.title_friend_sheet_block);
                }
                AppCompatImageView appCompatImageView = blockView.findViewById(R.id.icon);
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.ic_block);
                }
                // In this branch block is wired through SheetActionClickListener; the friend
                // branch uses SheetItemClickListener for the same row.
                blockView.setOnClickListener(new SheetActionClickListener(6, this, item));
            }
        } else {
            View blockView = findViewById(R.id.block);
            if (blockView != null) {
                TextView textView = blockView.findViewById(R.id.name);
                if (textView != null) {
                    textView.setText(R.string.title_friend_sheet_block);
                }
                AppCompatImageView appCompatImageView = blockView.findViewById(R.id.icon);
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.ic_block);
                }
                // Same label and icon as the non-friend block row, but a different listener class
                // and code.
                blockView.setOnClickListener(new SheetItemClickListener(5, this, item));
            }

            View unfriendView = findViewById(R.id.unfriend);
            if (unfriendView != null) {
                TextView textView = unfriendView.findViewById(R.id.name);
                if (textView != null) {
                    textView.setText(R.string.title_friend_sheet_unfriend);
                    // -65536 is 0xFFFF0000 as a signed int, which setTextColor reads as opaque
                    // red.
                    textView.setTextColor(-65536);
                }

                AppCompatImageView appCompatImageView = unfriendView.findViewById(R.id.icon);
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.ic_unfriend);
                }

                // actionType 1 falls to OptionClickListener's default case, which calls
                // onUnfriend.
                unfriendView.setOnClickListener(new OptionClickListener(this, item, 1));
            }
        }
    }

    public FriendOptionsSheet(Context context, FriendOptionsListener<String> listener) {
        super(context, R.layout.layout_friend_options_sheet);
        this.listener = listener;
    }
}
