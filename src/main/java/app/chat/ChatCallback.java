/*
 * Turns the two outcomes of a dialog into a voice action on the fragment's favorite view model.
 * Both post an end-of-recording action: the action button passes false and the confirm button
 * passes true.
 */
package app.chat;

import dialogs.DialogCallback;

import app.voice.VoiceAction;

public final class ChatCallback implements DialogCallback {

   public final ChatFragment fragment;

   public ChatCallback(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAction(Object data, String text) {
      ChatFragment owner = this.fragment;
      kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
      owner.getFavoriteViewModel().post(new VoiceAction.EndRecording(false));
   }

   @Override
   public final void onConfirm(String text) {
      ChatFragment owner = this.fragment;
      kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
      owner.getFavoriteViewModel().post(new VoiceAction.EndRecording(true));
   }
}
