package app.behavior;

import app.fastscroll.ScrollerAnimator;

/**
 * The fast scroller's bubble behaviour: holds the animator that shows and hides the bubble view.
 * kind tells which behaviour it is (1: the bubble's).
 */
public final class VisibilityController {
    public final int kind;
    public final ScrollerAnimator animator;

    public VisibilityController(int kind, ScrollerAnimator animator) {
        this.kind = kind;
        this.animator = animator;
    }
}
