/*
 * Callback that, on a successful room lookup, wraps the room in a join request for the default
 * list and hands the executor's runOnMain a ShowChatFragmentTask for it. An error result does
 * nothing.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.error.SmartError;
import app.model3.ChatRoom;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;
import vk.k_2;

public final class JoinRoomHandler extends Lambda<Unit> implements Function2<ChatRoom, SmartError, Unit> {
    public final HomeActivity activity;

    public JoinRoomHandler(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ChatRoom obj, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        // Only the error decides; a null room with no error is still wrapped and posted.
        if (((SmartError) obj2) == null) {
            HomeActivity activity = this.activity;
            int i = HomeActivity.INITIAL_TAB;
            activity.getClass();
            try {
                // The request uses the same fixed arguments RoomListJoinTask uses for each room.
                RoomJoinRequest request = new RoomJoinRequest(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, chatRoom, null, null, null, null, null, 32736);
                activity.getExecutor().runOnMain(new ShowChatFragmentTask(activity, request));
            } catch (Exception e) { }
        }
        return k_2.a;
    }
}
