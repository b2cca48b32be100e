/*
 * Callback for an open-chat result that either reports the error under the "Open Chat" title or,
 * when there is no error, joins the returned room through HomeActivity.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.error.SmartError;
import app.model3.ChatRoom;
import vk.k_2;

public final class ChatOpenHandler extends Lambda<Unit> implements Function2<ChatRoom, SmartError, Unit> {
    public final HomeActivity activity;

    public ChatOpenHandler(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ChatRoom obj, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        SmartError smartError = (SmartError) obj2;
        // An error takes priority over a room passed with it, and a call with both null does
        // nothing.
        if (smartError != null) {
            HomeActivity.showError(this.activity, smartError, "Open Chat");
        } else if (chatRoom != null) {
            HomeActivity.joinRoom(this.activity, chatRoom);
        }
        return k_2.a;
    }
}
