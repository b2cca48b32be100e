/*
 * Lets a screen create a rating, read one review, read a page of ratings and delete a review, each
 * through a coroutine started in this view model's viewModelScope, so the work is cancelled when
 * the view model is cleared. Every public method returns at once. Outcomes arrive only through the
 * callbacks handed in, never as a return value. Each task function receives the view model itself,
 * and the repository set in the constructor is the only state it holds.
 */
package com.torbenex.live.features.rate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.error.SmartError;
import app.model3.Review;
import app.rate.tasks.CreateRateTaskKt;
import app.rate.tasks.DeleteReviewTaskKt;
import app.rate.tasks.GetRateTaskKt;
import app.rate.tasks.GetRatesTaskKt;
import app.rate.tasks.RateItem;
import app.remote.ApiResponse;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import data.repository.RateRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RateViewModel extends ViewModel {
    /**
     * Set once in the constructor and never reassigned; being public, it is readable by the task
     * functions that get this view model.
     */
    public final RateRepository repository;

    public RateViewModel(RateRepository repo) {
        // A null repository throws here, naming "repo", instead of failing later inside a task.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    // Each action runs its task from app.rate.tasks in this view model's scope.
    public final void createRate(Function1<? super Boolean, Unit> onLoading, String message, int rating, String id, String token, String note, Function2<? super Float, ? super SmartError, Unit> onResult) {
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // task at once; the Job that launch returns is not kept, so a single call cannot be
        // cancelled on its own.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateRateTaskKt.createRateTask(onLoading, this, message, rating, id, token, note, onResult, continuation));
    }

    public final void getRate(Function1<? super Boolean, Unit> onLoading, String id, Function2<? super Review, ? super SmartError, Unit> onResult) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetRateTaskKt.getRateTask(onLoading, this, id, onResult, continuation));
    }

    /**
     * The page number is passed to the task unchanged, and the result carries a Float next to the
     * list of RateItem.
     */
    public final void getRates(Function1<? super Boolean, Unit> onLoading, String id, int page, Function3<? super Float, ? super List<RateItem>, ? super SmartError, Unit> onResult) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetRatesTaskKt.getRatesTask(onLoading, this, id, page, onResult, continuation));
    }

    /**
     * Unlike the other three actions, this one takes no loading callback.
     */
    public final void deleteReview(String id, Function2<? super ApiResponse, ? super SmartError, Unit> onResult) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteReviewTaskKt.deleteReviewTask(this, id, onResult, continuation));
    }
}
