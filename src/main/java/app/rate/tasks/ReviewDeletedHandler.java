/*
 * Callback for the review-delete request, called with the response and an error. When the response
 * is present and reports success, it finds the deleted review's row in the rates screen's adapter
 * and removes it. A null or unsuccessful response leaves the list unchanged.
 */
package app.rate.tasks;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import app.remote.ApiResponse;

import com.torbenex.live.features.rate.RatesActivity;

import app.error.SmartError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lists.RateAdapter;

public final class ReviewDeletedHandler extends Lambda implements Function2 {
    public final RatesActivity activity;
    public final RateItem item;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        // A null response ends the call with no change to the list.
        if (apiResponse != null) {
            RatesActivity ratesActivity = this.activity;
            RateItem rateItem = this.item;
            if (apiResponse.getSuccess()) {
                RateAdapter itemAdapter = ratesActivity.adapter;
                // The adapter is a late-initialized property, so reading it before it is set
                // throws UninitializedPropertyAccessException.
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(rateItem, "item");
                // A negative index means the row is no longer in the adapter, for example after a
                // reload, so there is nothing to remove.
                int position = itemAdapter.indexOf(rateItem);
                if (position >= 0) {
                    FastItemAdapter fastAdapter = itemAdapter.fastAdapter;
                    // fastAdapter is also late-initialized and throws if it has not been set yet.
                    if (fastAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    // Removes by position, so the index must come from the same adapter state as
                    // the lookup just above.
                    fastAdapter.remove(position);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ReviewDeletedHandler(RatesActivity ratesActivity, RateItem rateItem) {
        super(2);
        this.activity = ratesActivity;
        this.item = rateItem;
    }
}
