package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import hl.j_2;
import gl.p_2;
import app.error.SmartError;
import app.model3.ChatRoom;
import vk.k_2;

/**
 * Same behaviour as ChatOpenHandler: an error takes precedence, and a null room with no error is
 * ignored.
 */
public final class ChatOpenFunction extends j_2 implements p_2 {
    public final HomeActivity activity;

    public ChatOpenFunction(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ChatRoom chatRoom = (ChatRoom) obj1;
        SmartError smartError = (SmartError) obj2;
        // If both arguments are present, the room is ignored.
        if (smartError != null) {
            HomeActivity.showError(this.activity, smartError, "Open Chat");
        } else if (chatRoom != null) {
            HomeActivity.joinRoom(this.activity, chatRoom);
        }
        return k_2.a;
    }
}
