package com.torbenex.live.features.rate;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import data.repository.RateRepository;

/**
 * Holds the repository handed in at construction; it is never reassigned.
 */
public final class RateViewModel extends ViewModel {
    public final RateRepository repository;

    public RateViewModel(RateRepository repo) {
        // Throws at construction if repo is null, and the message names the parameter.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

}
