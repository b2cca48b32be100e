/*
 * Handles the result of an alert load, which is a list of items plus an error that may be null. On
 * error it shows the error. Otherwise it switches between the list and the empty view depending on
 * whether any items arrived, and appends the items.
 */
package alert.ui;

import app.error.SmartError;

import app.ui.binding.AlertActivityBinding;

import com.torbenex.live.features.alert.AlertActivity;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class UpdateAlertsLambda extends Lambda implements Function2 {
    public final AlertActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        Intrinsics.f(list, "alertItems");
        // The error takes priority: when one is present, the items are ignored and view visibility
        // is left unchanged. The values 8 and 0 below are View.GONE and View.VISIBLE.
        if (smartError != null) {
            this.activity.showError(smartError);
        } else if (!list.isEmpty()) {
            ((AlertActivityBinding) this.activity.getBinding()).emptyView.setVisibility(8);
            ((AlertActivityBinding) this.activity.getBinding()).alertListRecyclerView.setVisibility(0);
            // The activity's controller must be set before results arrive, or this branch throws.
            // Items are appended to the current list, not swapped in.
            AlertListController alertListController = this.activity.adapter;
            if (alertListController != null) {
                alertListController.submitItems(list);
            } else {
                Intrinsics.l("alertListAdapter");
                throw null;
            }
        } else {
            ((AlertActivityBinding) this.activity.getBinding()).alertListRecyclerView.setVisibility(8);
            ((AlertActivityBinding) this.activity.getBinding()).emptyView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    public UpdateAlertsLambda(AlertActivity alertActivity) {
        super(2);
        this.activity = alertActivity;
    }
}
