/*
 * Click handler that builds a ConfirmDialogFragment for buying one ticket and shows it in the
 * activity. The dialog gets R.drawable.ic_lottery, the "one" string, the title and message, and
 * Cancel and Buy labels.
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

public final class SingleTicketClickHandler extends Lambda implements Function1 {
    public final LotteryActivity activity;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The trailing null and 384 are passed through as given; the five-ticket handler builds
        // its dialog with the same pair.
        new ConfirmDialogFragment(
                R.drawable.ic_lottery,
                "one",
                "Purchase Ticket",
                "Do you want to buy 1 ticket for \u00a215,000?",
                activity,
                "Cancel",
                "Buy",
                null,
                384
        ).showInActivity(activity);
        return Unit.INSTANCE;
    }

    public SingleTicketClickHandler(LotteryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
