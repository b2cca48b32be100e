/*
 * Holds a dialog layout's root, button row, icon, two buttons, message and title, with layoutKind
 * telling getRoot which container type to cast the root to. inflate builds the
 * layout_dialog_fragment variant. It checks six child IDs in order and either returns a kind-1
 * binding with a MaterialCardView root or throws, naming the first missing ID. A second
 * constructor fixes kind 2 for a CardView-rooted variant with edit fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

public final class DialogBinding implements ViewBinding {
    public final View buttonsLayout;
    public final View iconView;
    public final View leftButton;
    public final int layoutKind;
    public final View messageView;
    public final View rootView;
    public final TextView rightButton;
    public final View titleView;

    @Override
    public final View getRoot() {
        // Kind 0 returns the root uncast; kinds 1 and 2 and any other value cast it, so a root of
        // the wrong class throws ClassCastException at this call rather than at construction.
        switch (this.layoutKind) {
            case 0:
                return this.rootView;
            case 1:
                return (MaterialCardView) this.rootView;
            case 2:
                return (CardView) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    public static DialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching to viewGroup, so the returned root has no parent yet.
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_fragment, viewGroup, false);
        // missingId is set to each ID just before that ID is checked, so a failed check leaves it
        // naming the absent view; for example, a null right_button result leaves R.id.right_button
        // here.
        int missingId = R.id.buttons;
        LinearLayoutCompat buttons = (LinearLayoutCompat) z5.w_2.o(inflate, R.id.buttons);
        if (buttons != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) z5.w_2.o(inflate, R.id.icon);
            if (icon != null) {
                missingId = R.id.left_button;
                MaterialButton left = (MaterialButton) z5.w_2.o(inflate, R.id.left_button);
                if (left != null) {
                    missingId = R.id.message;
                    MaterialTextView message = (MaterialTextView) z5.w_2.o(inflate, R.id.message);
                    if (message != null) {
                        missingId = R.id.right_button;
                        MaterialButton right = (MaterialButton) z5.w_2.o(inflate, R.id.right_button);
                        if (right != null) {
                            missingId = R.id.title;
                            MaterialTextView title = (MaterialTextView) z5.w_2.o(inflate, R.id.title);
                            if (title != null) {
                                // Every required view is present. The root is cast to
                                // MaterialCardView here, so a layout with another root type fails
                                // with ClassCastException, and layoutKind 1 makes getRoot use the
                                // same cast.
                                return new DialogBinding((MaterialCardView) inflate, buttons, icon, left, message, right, title, 1);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message is the fixed
        // prefix followed by that name, for instance the title ID's when the title check fails.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DialogBinding(View rootView, View buttonsLayout, View iconView, View leftButton, View messageView, TextView rightButton, View titleView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.messageView = messageView;
        this.rightButton = rightButton;
        this.titleView = titleView;
    }

    /**
     * Parameter order differs from the main constructor: the icon edit field comes before the
     * button, and both AppCompatEditText arguments become iconView and rightButton. layoutKind is
     * fixed at 2, so getRoot casts to CardView.
     */
    public DialogBinding(CardView rootView, AppCompatEditText iconView, AppCompatButton buttonsLayout, TextView leftButton, TextView messageView, AppCompatEditText rightButton, TextView titleView) {
        this.layoutKind = 2;
        this.rootView = rootView;
        this.iconView = iconView;
        this.buttonsLayout = buttonsLayout;
        this.leftButton = leftButton;
        this.messageView = messageView;
        this.rightButton = rightButton;
        this.titleView = titleView;
    }
}
