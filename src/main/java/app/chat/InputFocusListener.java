package app.chat;

import android.view.View;

import app.time.DateUtils2;

/**
 * Stores whether the input currently has focus in {@link DateUtils2#focused}.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // One static flag is shared by every view using this listener, so the latest focus change
        // wins.
        DateUtils2.focused = hasFocus;
    }
}
