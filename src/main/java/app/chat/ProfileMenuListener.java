/*
 * Click listener for three chat popup entries, chosen by the kind passed in. Kind 0 toggles the
 * room's favorite state, 1 asks the room view model for the room balance, and any other value
 * opens ProfileFriendActivity with a request carrying a sender name. Each case dismisses the
 * shared, lazily created Balloon after starting its work.
 */
package app.chat;

import android.view.View;

import app.chatroom2.RoomBalanceContinuation;

import app.files.StringUtils;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import requests.RoomJoinRequest;

import app.utils.AndroidVersionUtils;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;
import com.skydoves.balloon.Balloon;

public final class ProfileMenuListener implements View.OnClickListener {
   public final int kind;
   public final ChatFragment fragment;
   public final kotlin.Lazy chatOptionsPopup;

   public ProfileMenuListener(ChatFragment fragment, kotlin.Lazy chatOptionsPopup, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.chatOptionsPopup = chatOptionsPopup;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            {
               ChatFragment fragment = this.fragment;
               kotlin.Lazy chatOptionsPopup = this.chatOptionsPopup;
               kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
               hl.i_2.f(fragment, "this$0");
               hl.i_2.f(chatOptionsPopup, "$chatOptionsPopup$delegate");
               // The label is chosen from the state before the request, e.g. a room already marked
               // favorite gets "Remove from favorite", and is handed to FavoriteMessageCallback.
               String label = fragment.getChatRoom().isFavorite() ? "Remove from favorite" : "Add to favorite";
               try {
                  // The current favorite flag is passed with the room id; an exception while
                  // starting the request is caught and dropped, and the balloon still closes.
                  fragment.getChatRoomViewModel().toggleFavorite(fragment.getChatRoom().getId(), fragment.getChatRoom().isFavorite(),
                        new FavoriteProgressCallback(fragment), new FavoriteMessageCallback(fragment, label));
               } catch (Exception e) {}
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  balloon.dismiss();
               }
               return;
            }
         case 1:
            {
               ChatFragment fragment = this.fragment;
               kotlin.Lazy chatOptionsPopup = this.chatOptionsPopup;
               kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
               hl.i_2.f(fragment, "this$0");
               hl.i_2.f(chatOptionsPopup, "$chatOptionsPopup$delegate");
               ChatRoomViewModel model = fragment.getChatRoomViewModel();
               LoadingBalanceCallback loadingCallback = new LoadingBalanceCallback(fragment);
               AccountBalanceCallback balanceCallback = new AccountBalanceCallback(fragment);
               model.getClass();
               // LoadingBalanceCallback and AccountBalanceCallback receive the loading state and
               // the result; unlike the other cases, an exception here is not caught, so the
               // balloon would stay open.
               model.roomBalance(loadingCallback, balanceCallback);
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  balloon.dismiss();
               }
               return;
            }
         default:
            {
               ChatFragment fragment = this.fragment;
               kotlin.Lazy chatOptionsPopup = this.chatOptionsPopup;
               kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
               hl.i_2.f(fragment, "this$0");
               hl.i_2.f(chatOptionsPopup, "$chatOptionsPopup$delegate");
               // Only the sender name is filled, from the room name, the user name and the room
               // owner; the other fields are defaults or null and the last argument is passed as
               // given.
               RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
                     StringUtils.buildSenderName(fragment.getChatRoom().getName(), fragment.getPrefs().getUserName(), fragment.getChatRoom().getOwner()),
                     null, null, null, 32672);
               // Launched with false as the last flag; the balloon is closed right after, without
               // waiting for the screen.
               AndroidVersionUtils.launchActivity(fragment, hl.t_2.a(ProfileFriendActivity.class), request, false);
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  balloon.dismiss();
               }
               return;
            }
      }
   }
}
