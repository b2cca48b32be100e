/*
 * Holds two shared streams for screens using this view model: a MutableLiveData with the latest
 * RecentMessage and a DropOldestChannel carrying RoomFavoriteEvent values.
 */
package com.torbenex.live;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model3.RecentMessage;

import app.chat2.DropOldestChannel;

import app.di.RoomFavoriteEvent;

public final class PublicViewModel extends ViewModel {

    public MutableLiveData<RecentMessage> messages = new MutableLiveData<>();
    public DropOldestChannel<RoomFavoriteEvent> events = new DropOldestChannel<>();

}
