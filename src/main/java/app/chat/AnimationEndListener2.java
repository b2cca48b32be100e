/*
 * Animation listener that, when the animation finishes, hides both the given image view and the
 * fragment's game layout; start and repeat events do nothing.
 */
package app.chat;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Hides the animated image and the game layout when the animation ends.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener {

    public final ImageView imageView;
    public final ChatFragment fragment;

    public AnimationEndListener2(ImageView imageView, ChatFragment chatFragment) {
        this.imageView = imageView;
        this.fragment = chatFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so neither view keeps its layout space once hidden.
        this.imageView.setVisibility(8);
        ChatFragment.getBinding(this.fragment).gameLayout.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
