package com.torbenex.live.features.explore.activity;

import androidx.lifecycle.ViewModelKt;

import com.torbenex.live.features.explore.vm.ExploreViewModel;

import app.explore.BecomeMerchantCoroutineKt;
import explore.handlers.BecomeMerchantResultHandler;
import explore.handlers.ExploreLoadingHandler2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Create button of the become-a-merchant dialog: sends the typed mentor name as a merchant
 * application, with the progress shown on ExploreActivity and the answer in a dialog there.
 */
public final class OnCreatePressedHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ExploreActivity activity;

    public OnCreatePressedHandler(ExploreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String mentorName) {
        ExploreViewModel viewModel = (ExploreViewModel) activity.viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BecomeMerchantCoroutineKt.BecomeMerchantCoroutine(viewModel, mentorName, new ExploreLoadingHandler2(activity), new BecomeMerchantResultHandler(activity), continuation));
        return Unit.INSTANCE;
    }
}
