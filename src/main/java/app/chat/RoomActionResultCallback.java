package app.chat;

import app.error.SmartError;
import app.holder.OrderedMapHolder;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.model3.ChatRoom;
import app.net.RelayClient;
import app.remote.ApiResponse;
import callbacks.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import requests.RoomJoinRequest;

/**
 * Result of deleting the chat room. An error is shown; once the server has deleted it, the room is
 * left as after leaving it: the relay client stops, the room leaves the cache, and a LEAVE request
 * for it goes to the result callback, which closes its page.
 */
public final class RoomActionResultCallback extends Lambda implements Function2 {
    public final ChatFragment fragment;

    public RoomActionResultCallback(ChatFragment chatFragment) {
        super(2);
        this.fragment = chatFragment;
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
        if (apiResponse == null || !apiResponse.getSuccess()) {
            return Unit.INSTANCE;
        }
        RelayClient relayClient = fragment.appPreferences;
        if (relayClient != null) {
            relayClient.stop();
        }
        ChatRoom chatRoom = fragment.getChatRoom();
        OrderedMapHolder.cache.remove(chatRoom.getId());
        RoomJoinRequest payload = new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.LEAVE, chatRoom, null, null, String.valueOf(fragment.lastLoadedPosition), null, null, 32480);
        ResultCallback resultCallback = fragment.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(payload);
        }
        return Unit.INSTANCE;
    }
}
