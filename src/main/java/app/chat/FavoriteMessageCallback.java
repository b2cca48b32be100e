package app.chat;

import android.widget.Toast;

import app.error.SmartError;
import app.model3.ChatRoom;
import app.remote.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result of adding the room to the favorites or removing it. An error is shown; on success the
 * room's flag and the options' title change, and message (the action that was done, chosen before
 * the change) is shown.
 */
public final class FavoriteMessageCallback extends Lambda implements Function2 {
    public final ChatFragment fragment;
    public final String message;

    public FavoriteMessageCallback(ChatFragment chatFragment, String message) {
        super(2);
        this.fragment = chatFragment;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        ChatFragment fragment = this.fragment;
        if (smartError != null) {
            ChatFragment.showErrorToast(fragment, smartError);
            return Unit.INSTANCE;
        }
        if (apiResponse != null && apiResponse.getSuccess()) {
            ChatRoom chatRoom = fragment.getChatRoom();
            chatRoom.setFavorite(!chatRoom.isFavorite());
            fragment.updateFavoriteTitle();
            Toast.makeText(fragment.requireContext(), this.message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
