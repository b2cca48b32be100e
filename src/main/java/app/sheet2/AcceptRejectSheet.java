/*
 * Bottom sheet inflated from layout_accept_reject_options_sheet that stores a listener with accept
 * and reject callbacks, both taking the User2 concerned.
 */
package app.sheet2;

import android.content.Context;

import com.torbenex.live.R;

import app.model3.User2;
import sheet.ContentBottomSheet;

public final class AcceptRejectSheet extends ContentBottomSheet {
    public final AcceptRejectListener<String> listener;

    public static final int INIT_MARKER = 0;

    /**
     * T appears in neither method; both callbacks take a User2.
     */
    public interface AcceptRejectListener<T> {
        void onAccept(User2 item);
        void onReject(User2 item);
    }

    public AcceptRejectSheet(Context context, AcceptRejectListener<String> listener) {
        super(context, R.layout.layout_accept_reject_options_sheet);
        this.listener = listener;
    }
}
