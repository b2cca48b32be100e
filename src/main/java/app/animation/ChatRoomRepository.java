package app.animation;

import android.graphics.drawable.Drawable;

import animator.AnimationHost;

/**
 * A drawable shown once its animation has run to the end: AnimationCallback watches progressAnimator
 * and sets visible when the progress reaches 1, then redraws drawable.
 */
public class ChatRoomRepository {
    public final AnimationHost progressAnimator;
    public final Drawable drawable;
    public boolean visible;

    public ChatRoomRepository(AnimationHost progressAnimator, Drawable drawable) {
        this.progressAnimator = progressAnimator;
        this.drawable = drawable;
    }
}
