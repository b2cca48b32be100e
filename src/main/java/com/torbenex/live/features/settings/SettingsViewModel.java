/*
 * ViewModel that only holds the SettingsRepositoryImpl it is given, refusing a null repo at
 * construction and exposing it as a public final field.
 */
package com.torbenex.live.features.settings;

import androidx.lifecycle.ViewModel;

import internal.Intrinsics;

import data.repository.SettingsRepositoryImpl;

public final class SettingsViewModel extends ViewModel {
    public final SettingsRepositoryImpl repository;

    public SettingsViewModel(SettingsRepositoryImpl repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }
}
