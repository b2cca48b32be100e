/*
 * Runnable that holds an activity and a room join request and, when run, hands both to
 * HomeActivity.handleRoomsLoaded, so that call can be posted to run later.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import app.model4.ActionStateItem;
import requests.RoomJoinRequest;

public final class HomeActivityJoinTask implements Runnable {
    public final HomeActivity activity;
    public final ActionStateItem room;

    public HomeActivityJoinTask(HomeActivity activity, RoomJoinRequest request) {
        this.activity = activity;
        this.room = request;
    }

    @Override
    public final void run() {
        HomeActivity.handleRoomsLoaded(this.activity, this.room);
    }
}
