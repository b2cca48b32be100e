/*
 * Click listener for two room popup entries, chosen by kind. Kind 0 opens RoomInfoActivity for the
 * current room and expects a result back; any other value shows the progress card and deletes the
 * room. Both cases close the shared, lazily created Balloon once their work is started.
 */
package app.chat;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ext.ViewExtensions;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import requests.RoomJoinRequest;

import app.utils.AndroidVersionUtils;
import app.friendrequests.FriendsFragment;
import navigation.ActivityLauncher;

import com.torbenex.live.features.room.info.RoomInfoActivity;
import com.skydoves.balloon.Balloon;

public final class RoomMenuListener implements View.OnClickListener {
   public final int kind;
   public final ChatFragment fragment;
   public final kotlin.Lazy chatOptionsPopup;

   public RoomMenuListener(ChatFragment fragment, kotlin.Lazy chatOptionsPopup, int kind) {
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
               // The room id goes in the sixth argument, where the other menus put a sender name;
               // the remaining fields stay default or null.
               RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
                     fragment.getChatRoom().getId(), null, null, null, 32672);
               // Opened for Home's result, which a moderator's profile hands on (its Message room).
               ActivityLauncher.launchForResult(fragment.requireActivity(), hl.t_2.a(RoomInfoActivity.class), request, FriendsFragment.REQUEST_MESSAGE_PROFILE);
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
               // The progress card is shown before the delete request starts; if the card was
               // never created, the request still runs.
               CardView progressCard = fragment.progressCard;
               if (progressCard != null) {
                  ViewExtensions.show(progressCard);
               }
               try {
                  // RoomActionProgressCallback and RoomActionResultCallback receive progress and
                  // result; an exception while starting is caught and dropped, and the balloon is
                  // dismissed either way.
                  fragment.getChatRoomViewModel().deleteChatRoom(fragment.getChatRoom().getId(),
                        new RoomActionProgressCallback(fragment), new RoomActionResultCallback(fragment));
               } catch (Exception e) {}
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  balloon.dismiss();
               }
               return;
            }
      }
   }
}
