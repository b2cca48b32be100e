/*
 * Sends a chat command for each character tapped on the Millionaire board: "!b ", a one-letter
 * code and the fragment's preset amount. The codes are d, j, k, m, q and t for donkey, Jerry,
 * king, monkey, queen and Tom. Unlike GameActionListener, Jerry, Queen and Tom send commands here.
 */
package app.chat;

import app.text.TextBuilder;

import com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView;

public final class MillionaireActionListener implements MillionaireCharacterView.CharacterListener {
   public final ChatFragment owner;

   public MillionaireActionListener(ChatFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onDonkeyClick() {
      owner.sendMessage(TextBuilder.startWith("!b d ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public final void onJerryClick() {
      owner.sendMessage(TextBuilder.startWith("!b j ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public final void onKingClick() {
      owner.sendMessage(TextBuilder.startWith("!b k ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public final void onMonkeyClick() {
      owner.sendMessage(TextBuilder.startWith("!b m ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public final void onQueenClick() {
      owner.sendMessage(TextBuilder.startWith("!b q ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public final void onTomClick() {
      owner.sendMessage(TextBuilder.startWith("!b t ").append(ChatFragment.getPresetAmount(owner)).toString());
   }
}
