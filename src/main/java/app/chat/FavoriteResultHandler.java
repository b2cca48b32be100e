/*
 * Callback for the result of a favorite toggle on the fragment's chat room; it takes an
 * ApiResponse and a SmartError, either of which may be null. An error is shown as a toast. A
 * response, handled independently, produces a success or error dialog titled with the stored title
 * and carrying the server message. On success the change is published to the public view model's
 * event channel, the room's flag is flipped and the fragment refreshes its title.
 */
package app.chat;

import app.chat2.DropOldestChannel;
import app.di.RoomFavoriteEvent;
import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.PublicViewModel;
import com.torbenex.live.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of toggling the room's favorite state:
 *   error → shows it
 *   success → shows a success dialog, publishes the favorite change, flips the room's
 *             favorite flag and updates the title
 *   failure → shows an error dialog
 */
public final class FavoriteResultHandler extends Lambda implements Function2 {

    public final ChatFragment fragment;
    public final String title;

    public FavoriteResultHandler(ChatFragment chatFragment, String str) {
        super(2);
        this.fragment = chatFragment;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            ChatFragment.showErrorToast(this.fragment, smartError);
        }
        // If both an error and a response are present, both are handled; a null response skips the
        // dialogs.
        if (apiResponse != null) {
            if (apiResponse.getSuccess()) {
                new SimpleDialogFragment(R.drawable.ic_successfull_popup, this.title,
                        apiResponse.getMessage(), "Ok", 16).showIn(this.fragment);
                DropOldestChannel<RoomFavoriteEvent> dropOldestChannel;
                RoomFavoriteEvent favoriteEvent;
                // The event is chosen from the flag before it flips: a room that was a favorite
                // yields RoomRemovedFromFavorite, and one that was not yields RoomAddedAsFavorite.
                if (this.fragment.getChatRoom().isFavorite()) {
                    dropOldestChannel = this.fragment.getPublicViewModel().events;
                    favoriteEvent = new RoomFavoriteEvent.RoomRemovedFromFavorite(this.fragment.getChatRoom());
                } else {
                    dropOldestChannel = this.fragment.getPublicViewModel().events;
                    favoriteEvent = new RoomFavoriteEvent.RoomAddedAsFavorite(this.fragment.getChatRoom());
                }
                dropOldestChannel.offer(favoriteEvent);
                this.fragment.getChatRoom().setFavorite(!this.fragment.getChatRoom().isFavorite());
                this.fragment.updateFavoriteTitle();
            } else {
                new SimpleDialogFragment(R.drawable.ic_error, this.title,
                        apiResponse.getMessage(), "Ok", 16).showIn(this.fragment);
            }
        }
        return Unit.INSTANCE;
    }
}
