/*
 * Kotlin one-argument function used as a click handler. Each call builds a ConfirmDialogFragment
 * for buying five tickets and passes the activity both into the dialog and as the place it is
 * shown. It differs from SingleTicketClickHandler only in the "five" string and the message text.
 */
package app.lottery2;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.lottery.LotteryActivity;

import kotlin.jvm.functions.Function1;

import dialogs.ConfirmDialogFragment;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FiveTicketClickHandler extends Lambda implements Function1 {
    public final LotteryActivity activity;

    @Override
    public final Object invoke(Object view) {
        // The cast runs first, so a non-View argument throws ClassCastException before the null
        // check is reached.
        Intrinsics.checkNotNullParameter((View) view, "it");
        new ConfirmDialogFragment(
                R.drawable.ic_lottery,
                "five",
                "Purchase Ticket",
                "Do you want to buy 5 tickets for \u00a267,500?",
                activity,
                "Cancel",
                "Buy",
                null,
                384
        ).showInActivity(activity);
        // Unit is returned because Function1 must produce a value.
        return Unit.INSTANCE;
    }

    public FiveTicketClickHandler(LotteryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
