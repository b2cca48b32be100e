/*
 * Two-argument callback that routes the result of opening a chat room. An error is shown under the
 * "Open Chat" title; otherwise a non-null room is joined through HomeActivity.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.error.SmartError;
import app.model3.ChatRoom;
import vk.k_2;

public final class ChatOpenFunction extends Lambda<Unit> implements Function2<ChatRoom, SmartError, Unit> {
    public final HomeActivity activity;

    public ChatOpenFunction(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ChatRoom obj1, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj1;
        SmartError smartError = (SmartError) obj2;
        // The error wins even when a room is also supplied, and when both arguments are null
        // nothing happens.
        if (smartError != null) {
            HomeActivity.showError(this.activity, smartError, "Open Chat");
        } else if (chatRoom != null) {
            HomeActivity.joinRoom(this.activity, chatRoom);
        }
        return k_2.a;
    }
}
