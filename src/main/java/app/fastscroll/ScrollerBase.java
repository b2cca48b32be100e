/*
 * Holds the fast scroller and a visibility controller for the thumb that is created on first use.
 * getContext needs fastScroller to be set. getVisibilityController works only when this object is
 * a FastScrollHost.
 */
package app.fastscroll;

import android.content.Context;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.behavior.VisibilityController;

public abstract class ScrollerBase {

    public FastScroller fastScroller;
    public VisibilityController visibilityController;

    // Created on first use, animating the thumb view with its pivot at the bottom-right corner.
    public final VisibilityController getVisibilityController() {
        VisibilityController controller = visibilityController;
        if (controller == null) {
            // The cast throws ClassCastException for any other subclass. The thumb must already be
            // set, because ScrollerAnimator reads its context in its constructor.
            View thumb = ((FastScrollHost)this).thumb;
            controller = new VisibilityController(1, new ScrollerAnimator(thumb, 1.0F, 1.0F));
            visibilityController = controller;
        }
        return controller;
    }

    public final Context getContext() {
        return fastScroller.getContext();
    }

    public final VisibilityController getNullController() {
        return null;
    }
}
