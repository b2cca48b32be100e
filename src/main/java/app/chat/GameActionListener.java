/*
 * Turns taps on game board pieces into chat commands and reports a running timer. Each tap handler
 * sends text of the form "!b", a code and the fragment's preset amount, e.g. the seven piece sends
 * "!b 7 " followed by that amount; the Jerry, Queen and Tom taps send nothing. Each timer tick
 * shows the formatted elapsed value in pointsText and, once it reaches 60000, hands a task to the
 * fragment's executor.
 */
package app.chat;

import app.counter.CountUpTimer;

import app.fragment.TaskRunnable;

import app.text.TextBuilder;

import app.ui.binding.ChatScreenBinding;

import app.utils.AndroidVersionUtils;

import com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView;
import com.torbenex.live.features.chat.view.millionaire.WheelGameSegmentView;

public final class GameActionListener
      implements MillionaireCharacterView.CharacterListener, WheelGameSegmentView.SegmentListener, CountUpTimer.TickListener {
   public final ChatFragment owner;

   public GameActionListener(ChatFragment owner) {
      this.owner = owner;
   }

   /**
    * Donkey uses code d and eleven uses w; the other pieces use their number or initial.
    */
   @Override
   public void onDonkeyClick() {
      owner.sendMessage(TextBuilder.startWith("!b d ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onElevenClick() {
      owner.sendMessage(TextBuilder.startWith("!b w ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onFiveClick() {
      owner.sendMessage(TextBuilder.startWith("!b 5 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   /**
    * Jerry, Queen and Tom have no command on this board, so these taps do nothing.
    */
   @Override
   public void onJerryClick() {
   }

   @Override
   public void onKingClick() {
      owner.sendMessage(TextBuilder.startWith("!b k ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onMonkeyClick() {
      owner.sendMessage(TextBuilder.startWith("!b m ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onNineClick() {
      owner.sendMessage(TextBuilder.startWith("!b 9 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onOneClick() {
      owner.sendMessage(TextBuilder.startWith("!b 1 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onQueenClick() {
   }

   @Override
   public void onSevenClick() {
      owner.sendMessage(TextBuilder.startWith("!b 7 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onThreeClick() {
      owner.sendMessage(TextBuilder.startWith("!b 3 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }

   @Override
   public void onTick(long elapsed) {
      ChatFragment fragment = this.owner;
      fragment.getClass();
      // formatDuration turns the elapsed value into display text, which is posted to pointsText so
      // the update runs through that view's message queue.
      String text = AndroidVersionUtils.formatDuration(elapsed);
      androidx.viewbinding.ViewBinding binding = fragment.binding;
      hl.i_2.c(binding);
      ((ChatScreenBinding) binding).pointsText.post(new TaskRunnable(fragment, text));
      // The check runs on every tick, so a ChatRunnable of kind 1 is queued again on each tick at
      // or past 60000, not just once.
      if (elapsed >= 60000L) {
         fragment.getExecutor().execute(new ChatRunnable(fragment, 1));
      }
   }

   @Override
   public void onTomClick() {
   }

   @Override
   public void onTwoClick() {
      owner.sendMessage(TextBuilder.startWith("!b 2 ").append(ChatFragment.getPresetAmount(owner)).toString());
   }
}
