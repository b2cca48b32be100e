/*
 * Holds the lottery repository given at construction; the activity's load and purchase coroutines
 * receive this view model as an argument.
 */
package com.torbenex.live.features.lottery;

import androidx.lifecycle.ViewModel;

import data.repository.LotteryRepository;

import hl.i_2;

public final class LotteryViewModel extends ViewModel {
    public final LotteryRepository repository;

    public LotteryViewModel(LotteryRepository repo) {
        i_2.f(repo, "repo");
        this.repository = repo;
    }
}
