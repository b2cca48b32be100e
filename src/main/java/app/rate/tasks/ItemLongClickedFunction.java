/*
 * Kotlin function reference to RatesActivity.itemLongClicked, used as the long-press callback for
 * review rows. Invoking it opens a delete confirmation whose callback removes the pressed review.
 */
package app.rate.tasks;

import android.view.View;

import com.torbenex.live.features.rate.RatesActivity;

import dialogs.ConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickedFunction extends FunctionReferenceImpl implements Function2 {
    public ItemLongClickedFunction(Object obj) {
        // Arity 2 plus the name and JVM signature describe the referenced method; the activity
        // passed in becomes this.receiver.
        super(2, obj, RatesActivity.class, "itemLongClicked", "itemLongClicked(Landroid/view/View;Lcom/torbenex/live/features/rate/RateItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        RateItem rateItem = (RateItem) obj2;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Both arguments must be non-null, otherwise the Kotlin checks throw before the dialog is
        // built.
        Intrinsics.checkNotNullParameter(rateItem, "p1");
        RatesActivity ratesActivity = (RatesActivity) this.receiver;
        int i = RatesActivity.PLACEHOLDER;
        ratesActivity.getClass();
        // The dialog holds a listener bound to this exact row, so a confirmation deletes that
        // review and not whatever is selected later.
        new ConfirmDialogFragment(0, null, "Delete review", "Are you sure you want to delete this review?", new DeleteReviewConfirmListener(ratesActivity, rateItem), null, null, null, 483).showInActivity(ratesActivity);
        return Unit.INSTANCE;
    }
}
