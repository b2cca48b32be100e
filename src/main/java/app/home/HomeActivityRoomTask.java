/*
 * Deferred call: run passes the stored activity and RoomJoinRequest to
 * HomeActivity.handleRoomsLoaded, for code that takes a Runnable.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import requests.RoomJoinRequest;

public final class HomeActivityRoomTask implements Runnable {
    public final HomeActivity activity;
    public final RoomJoinRequest room;

    public HomeActivityRoomTask(HomeActivity activity, RoomJoinRequest request) {
        this.activity = activity;
        this.room = request;
    }

    @Override
    public final void run() {
        HomeActivity.handleRoomsLoaded(this.activity, this.room);
    }
}
