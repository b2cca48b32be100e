/*
 * Wraps another long-click listener and forwards to it only while the paired text view shows
 * neither a cursor nor a selection; otherwise the event is left unconsumed.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import hl.i_2;

public final class LongClickGuard implements View.OnLongClickListener {
    public final View.OnLongClickListener delegate;
    public final TextView textView;

    public LongClickGuard(View.OnLongClickListener onLongClickListener, TextView textView2) {
        this.delegate = onLongClickListener;
        this.textView = textView2;
    }

    // Lets an active text selection take the long click instead of the delegate.
    @Override
    public final boolean onLongClick(View view) {
        i_2.f(view, "v");
        int selectionStart = this.textView.getSelectionStart();
        int selectionEnd = this.textView.getSelectionEnd();
        // Any position other than -1 at either end counts as a selection, and returning false does
        // not consume the event.
        if (!(selectionStart == -1 && selectionEnd == -1)) {
            return false;
        }
        return this.delegate.onLongClick(view);
    }
}
