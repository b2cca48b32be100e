/*
 * Click listener for a TwentyNineFlipperView that sends a fixed chat command through the view's
 * listener: type 0 sends "!r" and any other type sends "!s".
 */
package app.chat.flipper;

import android.view.View;

import app.chat.ChatEventHandler;

import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView;

import kotlin.jvm.internal.Intrinsics;

public final class FlipperClickListener implements View.OnClickListener {
    /**
     * Selects the command. 0 gives "!r"; every other value, negative ones included, gives "!s".
     */
    public final int type;
    public final TwentyNineFlipperView flipperView;

    public FlipperClickListener(TwentyNineFlipperView view, int i) {
        this.type = i;
        this.flipperView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TwentyNineFlipperView flipper = this.flipperView;
                int i = TwentyNineFlipperView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(flipper, "this$0");
                // The listener is read at click time, so one set after this object was built is
                // still used. With none set the click does nothing, and a listener that is not a
                // ChatEventHandler throws ClassCastException on the cast.
                TwentyNineFlipperView.Listener listener = flipper.listener;
                if (listener != null) {
                    ((ChatEventHandler) listener).sendMessage("!r");
                }
                return;
            }
            default: {
                TwentyNineFlipperView flipper = this.flipperView;
                int i = TwentyNineFlipperView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(flipper, "this$0");
                TwentyNineFlipperView.Listener listener = flipper.listener;
                if (listener != null) {
                    ((ChatEventHandler) listener).sendMessage("!s");
                }
                return;
            }
        }
    }
}
