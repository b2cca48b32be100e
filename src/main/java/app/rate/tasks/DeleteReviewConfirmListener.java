/*
 * Dialog callback that deletes a review when the user acts: it takes the review id from the held
 * row, asks the rates screen's view model to delete it, and passes a ReviewDeletedHandler so the
 * row can be removed once the request answers.
 */
package app.rate.tasks;

import com.torbenex.live.features.rate.RateViewModel;
import com.torbenex.live.features.rate.RatesActivity;

import dialogs.DialogCallback;

import kotlin.jvm.internal.Intrinsics;



public final class DeleteReviewConfirmListener implements DialogCallback {
    public final RatesActivity activity;
    public final RateItem item;

    public DeleteReviewConfirmListener(RatesActivity ratesActivity, RateItem rateItem) {
        this.activity = ratesActivity;
        this.item = rateItem;
    }

    @Override // dialogs.DialogCallback
    public final void onAction(Object obj, String str) {
        RatesActivity ratesActivity = this.activity;
        int i = RatesActivity.PLACEHOLDER;
        RateViewModel rateViewModel = ratesActivity.getViewModel();
        String id = this.item.rate.getId();
        new RatesRefreshHandler(this.activity);
        // The handler keeps both the activity and this row's item so it can find and drop the row
        // after the response arrives.
        ReviewDeletedHandler reviewDeletedHandler = new ReviewDeletedHandler(this.activity, this.item);
        rateViewModel.getClass();
        Intrinsics.checkNotNullParameter(id, "ratingId");
        rateViewModel.deleteReview(id, reviewDeletedHandler);
    }

    @Override // dialogs.DialogCallback
    public final void onConfirm(String str) {
    }
}
