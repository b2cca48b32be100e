package app.chat;

import app.error.SmartError;
import app.holder.OrderedMapHolder;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.model3.ChatRoom;
import app.net.RelayClient;
import app.remote.ApiResponse;
import requests.RoomJoinRequest;
import callbacks.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of leaving the room:
 *   error other than 404 → shows it and stops
 *   error 404 → stops the relay client and drops the room from the cache
 *   no error → drops the room from the cache; stops unless the response succeeded,
 *              in which case the relay client is stopped
 * Afterwards a LEAVE request for the room is passed to the result callback.
 */
public final class LeaveResultHandler extends Lambda implements Function2 {

    public final ChatFragment fragment;

    public LeaveResultHandler(ChatFragment chatFragment) {
        super(2);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            Integer num = smartError.code;
            // A null code counts as a non-404 error: it is shown, and no LEAVE request is sent.
            if (num == null || num.intValue() != 404) {
                ChatFragment.showErrorToast(this.fragment, smartError);
                return Unit.INSTANCE;
            }
            // A 404 is handled like a completed leave. The relay client is stopped and the room
            // dropped from the cache, and the LEAVE request is still passed on.
            RelayClient relayClient = this.fragment.appPreferences;
            if (relayClient != null) {
                relayClient.stop();
            }
            String id = this.fragment.getChatRoom().getId();
            OrderedMapHolder.cache.remove(id);
        } else {
            String id2 = this.fragment.getChatRoom().getId();
            // Without an error, the room leaves the cache even when the response is null or
            // unsuccessful, but in that case nothing else follows.
            OrderedMapHolder.cache.remove(id2);
            if (apiResponse != null && apiResponse.getSuccess()) {
                RelayClient relayClient2 = this.fragment.appPreferences;
                if (relayClient2 != null) {
                    relayClient2.stop();
                }
            } else {
                return Unit.INSTANCE;
            }
        }
        ChatFragment chatFragment = this.fragment;
        ChatRoom chatRoom = chatFragment.getChatRoom();
        // lastLoadedPosition is passed as text, e.g. 25 becomes "25".
        RoomJoinRequest payload = new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.LEAVE, chatRoom, null, null, String.valueOf(chatFragment.lastLoadedPosition), null, null, 32480);
        ResultCallback resultCallback = chatFragment.resultCallback;
        // With no callback set, the LEAVE request is dropped.
        if (resultCallback != null) {
            resultCallback.onResult(payload);
        }
        return Unit.INSTANCE;
    }
}
