/*
 * Focus-change listener that FormTextItem installs on its edit text; the callback only hands its
 * owner to i_2.f.
 */
package app.formedit;

import android.view.View;

import hl.i_2;

public final class FocusListener implements View.OnFocusChangeListener {
    public final FormTextItem owner;

    public FocusListener(FormTextItem formTextItem) {
        this.owner = formTextItem;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        i_2.f(this.owner, "this$0");
    }
}
