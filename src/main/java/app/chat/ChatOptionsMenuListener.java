/*
 * One click listener class serves three entries of the chat options popup, chosen by the kind
 * given at construction. Kind 0 closes the emoji popup if open and shows the options balloon above
 * the view, kind 1 starts leaving the current room, and any other value launches
 * TransferCreditActivity with a request built from the room and user. The fragment and the lazily
 * created Balloon are shared by all cases, and the two action cases dismiss the balloon after
 * starting their work.
 */
package app.chat;

import android.view.View;

import com.vanniktech.emoji.EmojiPopup;

import app.files.StringUtils;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import requests.RoomJoinRequest;

import app.utils.AndroidVersionUtils;

import com.torbenex.live.features.myaccount.TransferCreditActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;
import com.skydoves.balloon.Balloon;

public final class ChatOptionsMenuListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0, 1, or anything else for the default case.
    */
   public final int kind;
   public final ChatFragment fragment;
   /**
    * Lazily created balloon; when getValue yields null, showing or dismissing is skipped.
    */
   public final kotlin.Lazy chatOptionsPopup;

   public ChatOptionsMenuListener(ChatFragment fragment, kotlin.Lazy chatOptionsPopup, int kind) {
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
               // If emojiPopup was never assigned, the branch ends by throwing, since throw null
               // raises a NullPointerException.
               EmojiPopup emojiPopup = fragment.emojiPopup;
               if (emojiPopup == null) {
                  hl.i_2.l("emojiPopup");
                  throw null;
               }
               // An open emoji popup is closed before the balloon is shown, so the two are not on
               // screen together.
               if (emojiPopup.isShowing()) {
                  EmojiPopup shownPopup = fragment.emojiPopup;
                  if (shownPopup == null) {
                     hl.i_2.l("emojiPopup");
                     throw null;
                  }
                  shownPopup.dismiss();
               }
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  hl.i_2.e(view, "view");
                  int left = view.getLeft();
                  // Shown above the pressed view, moved by its left edge; a balloon already showing stays as it is.
                  balloon.showAlignTop(view, left, 0);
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
               // Any exception while reading the room or starting the leave request is caught and
               // dropped, so the balloon is still dismissed below.
               try {
                  ChatRoomViewModel model = fragment.getChatRoomViewModel();
                  String roomId = fragment.getChatRoom().getId();
                  boolean personal = fragment.getChatRoom().isPersonal();
                  ProgressToggleFunction progressCallback = new ProgressToggleFunction(fragment);
                  LeaveResultHandler resultCallback = new LeaveResultHandler(fragment);
                  model.getClass();
                  hl.i_2.f(roomId, "chatRoomID");
                  // ProgressToggleFunction and LeaveResultHandler receive the request's progress
                  // and result, both bound to this fragment.
                  model.leaveChatRoom(roomId, personal, progressCallback, resultCallback);
               } catch (Exception e) {}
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
               // Only the sender name is filled, built from the room name, the current user name
               // and the room owner; the other fields are defaults or null and the last argument
               // is passed as given.
               RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
                     StringUtils.buildSenderName(fragment.getChatRoom().getName(), fragment.getPrefs().getUserName(), fragment.getChatRoom().getOwner()),
                     null, null, null, 32672);
               // The screen is launched with false as the last flag, and the balloon is dismissed
               // right after, without waiting for the screen.
               AndroidVersionUtils.launchActivity(fragment, hl.t_2.a(TransferCreditActivity.class), request, false);
               Balloon balloon = (Balloon) chatOptionsPopup.getValue();
               if (balloon != null) {
                  balloon.dismiss();
               }
               return;
            }
      }
   }
}
