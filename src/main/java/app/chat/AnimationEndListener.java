/*
 * Hides the fragment's lottieView once the animation it listens to finishes, so the view does not
 * stay on screen after playing.
 */
package app.chat;

import android.animation.Animator;

import app.chat2.EmptyAnimatorListener;

import app.ext.ViewExtensions;

public final class AnimationEndListener extends EmptyAnimatorListener {
   public final ChatFragment fragment;

   public AnimationEndListener(ChatFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      hl.i_2.f(animation, "animation");
      ViewExtensions.hide(ChatFragment.bindingOf(this.fragment).lottieView);
   }
}
