/*
 * Handles the result of a request that yields one chat message. An error is shown as a dialog;
 * otherwise the message replaces the adapter's items, and the list is then told to move to that
 * message's position.
 */
package app.chat;

import app.chat2.MessageConstants;

import app.error.SmartError;

import app.ext.ViewExtensions;

import app.model3.ChatMessage;

import app.model3.User2;

import app.room.flow.UiTaskRunnable;

import app.ui.binding.ChatScreenBinding;

public final class ChatMessageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final ChatFragment fragment;

   public ChatMessageHandler(ChatFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object messageArg, Object errorArg) {
      ChatMessage message = (ChatMessage) messageArg;
      SmartError error = (SmartError) errorArg;
      if (error != null) {
         ChatFragment.showErrorDialog(this.fragment, error);
      } else if (message != null) {
         ChatFragment owner = this.fragment;
         ChatAdapter adapter = owner.chatAdapter;
         if (adapter != null) {
            // A category missing from the map gives null, which falls back to view type 1.
            Integer categoryType = MessageConstants.viewTypeByCategory.get(message.getCategory());
            int fallbackType = 1;
            int viewType;
            if (categoryType != null) {
               viewType = categoryType;
            } else {
               viewType = 1;
            }
            // Only type 1 is checked against the sender, e.g. sender id equal to the stored user
            // id gives 2, a null user keeps 1.
            if (viewType == 1) {
               // messages sent by the current user use view type 2
               User2 user = message.getUser();
               viewType = hl.i_2.a(user != null ? user.getId() : null, owner.getPrefs().getUserId()) ? 2 : fallbackType;
            }
            // The adapter receives a one-element list, so after this call it holds just this
            // message.
            adapter.replaceItems(ViewExtensions.listOf(
                  new ChatMessageBinder(message, owner.getChatRoom().getName(), viewType, owner.getPrefs(), 496)));
         }
         Integer id = message.getId();
         // A message without an id is looked up as 0, and when no position is found the target
         // falls back to 0.
         Integer position = owner.findMessagePosition(id != null ? id.intValue() : 0);
         Integer scrollPosition = position != null ? position.intValue() : 0;
         androidx.viewbinding.ViewBinding binding = owner.binding;
         // The binding must still be set here; the position goes to a UiTaskRunnable posted on
         // emojiList 100 ms later rather than run at once.
         hl.i_2.c(binding);
         ((ChatScreenBinding) binding).emojiList.postDelayed(new UiTaskRunnable(3, scrollPosition, owner), 100L);
      }

      return vk.k_2.a;
   }
}
