/*
 * Base for card dialogs whose subclasses supply an icon, title, message, two button labels and a
 * listener. onCreateView inflates a DialogBinding and keeps it, then onViewCreated fills it from
 * the abstract getters, closing the card first if there is no listener. The positive button is
 * wired to ActionClickListener type 0, which passes item and payload to onPositiveClick and
 * dismisses.
 */
package app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.model.parcel.ParcelableAction;
import app.model.types.UserAction;
import app.ui.binding.DialogBinding;
import com.torbenex.live.R;
import listeners.KingClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import hl.Intrinsics;

public abstract class BaseCardDialog<A extends ParcelableAction, T> extends DialogFragment {
    /**
     * Serves both as the empty-length test value and as the visibility passed to setVisibility,
     * where 0 equals View.VISIBLE.
     */
    public static final int DEFAULT_ARG = 0;
    public final A item;
    public final T payload;
    public DialogBinding binding;

    /**
     * The casts to A and T are unchecked because of type erasure, so any UserAction and payload
     * are accepted here without a runtime check.
     */
    public BaseCardDialog(UserAction action, Object payload) {
        this.item = (A) action;
        this.payload = (T) payload;
    }

    public interface CardDialogListener<A extends ParcelableAction, T> {
        void onNegativeClick(A item, T payload);
        void onPositiveClick(A item, T payload);
    }

    /**
     * May return null; onViewCreated then dismisses the card before touching any view.
     */
    public abstract CardDialogListener<A, T> getListener();
    public abstract int getIconRes();
    public abstract CharSequence getTitle();
    public abstract CharSequence getMessage();
    public abstract String getPositiveButtonText();
    public abstract String getNegativeButtonText();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the window title, so the card layout supplies the whole look.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        DialogBinding dialogBinding = DialogBinding.inflate(inflater, container);
        // Stored for onViewCreated, which runs after this method and reads the views through it.
        this.binding = dialogBinding;
        return (MaterialCardView) dialogBinding.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        // A card that the system builds again (after a rotation) has no listener to answer.
        if (getListener() == null) {
            dismiss();
            return;
        }
        DialogBinding iconBinding = this.binding;
        Intrinsics.c(iconBinding);
        ((AppCompatImageView) iconBinding.iconView).setImageResource(getIconRes());
        DialogBinding titleBinding = this.binding;
        Intrinsics.c(titleBinding);
        ((MaterialTextView) titleBinding.messageView).setText(getTitle());
        DialogBinding positiveBinding = this.binding;
        Intrinsics.c(positiveBinding);
        ((MaterialButton) positiveBinding.leftButton).setText(getPositiveButtonText());
        DialogBinding negativeBinding = this.binding;
        Intrinsics.c(negativeBinding);
        ((MaterialButton) negativeBinding.rightButton).setText(getNegativeButtonText());
        CharSequence message = getMessage();
        // Only a non-empty message makes titleView visible and fills it; a null or empty one
        // leaves that view as the layout defines it.
        if (!(message == null || message.length() == DEFAULT_ARG)) {
            DialogBinding messageBinding = this.binding;
            Intrinsics.c(messageBinding);
            ((MaterialTextView) messageBinding.titleView).setVisibility(DEFAULT_ARG);
            DialogBinding messageTextBinding = this.binding;
            Intrinsics.c(messageTextBinding);
            ((MaterialTextView) messageTextBinding.titleView).setText(getMessage());
        }
        String positiveText = getPositiveButtonText();
        // A null or empty label hands the button to q4.f_2.D and attaches no click listener, so
        // that button never triggers a callback.
        if ((positiveText == null || positiveText.length() == DEFAULT_ARG)) {
            DialogBinding leftBinding = this.binding;
            Intrinsics.c(leftBinding);
            q4.f_2.D((MaterialButton) leftBinding.leftButton);
        } else {
            DialogBinding leftBinding = this.binding;
            Intrinsics.c(leftBinding);
            ((MaterialButton) leftBinding.leftButton).setOnClickListener(new ActionClickListener(DEFAULT_ARG, this));
        }
        String negativeText = getNegativeButtonText();
        if ((negativeText == null || negativeText.length() == DEFAULT_ARG)) {
            DialogBinding rightBinding = this.binding;
            Intrinsics.c(rightBinding);
            q4.f_2.D((MaterialButton) rightBinding.rightButton);
        } else {
            // The negative side uses KingClickListener type 1, not ActionClickListener.
            DialogBinding rightBinding = this.binding;
            Intrinsics.c(rightBinding);
            ((MaterialButton) rightBinding.rightButton).setOnClickListener(new KingClickListener(1, this));
        }
    }
}
