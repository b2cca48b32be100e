/*
 * Holds one command row: its root, a text and a linear layout. Nothing here inflates or searches
 * for views. The caller passes them in and the constructor stores each one as given, unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_command_item.xml. */
public final class CommandItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView giftItemActivityTextView;

    public final LinearLayout commandItemLayout;

    public CommandItemBinding(LinearLayout rootView, TextView giftItemActivityTextView, LinearLayout commandItemLayout) {
        this.rootView = rootView;
        this.giftItemActivityTextView = giftItemActivityTextView;
        this.commandItemLayout = commandItemLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
