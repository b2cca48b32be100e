package app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.v_2;

import app.ui.binding.CardButtonBinding;
import clicklistener.QueenClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;
import hl.Intrinsics;

/**
 * A single-button card dialog. Title, message and button text are each optional, and null and
 * empty are treated alike.
 */
public final class SimpleDialogFragment extends n_2 {
    public static final int DEFAULT_ARG = 0;
    public CardButtonBinding binding;
    public final int iconRes;
    public final String titleText;
    public final CharSequence messageText;
    public final String buttonText;
    public gl.a_2<vk.k_2> callback;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public SimpleDialogFragment(int iconRes, String titleText, CharSequence messageText, String buttonText, int defaultsMask) {
        // Bit 1 sets the icon to 0, bit 2 the title to null, bit 4 the message to null, and bit 8
        // the button to "Ok". For example, mask 6 keeps the icon and the button text and clears
        // the title and message. The callback is always null from this constructor.
        this((defaultsMask & 1) != 0 ? 0 : iconRes, (defaultsMask & 2) != 0 ? null : titleText,
                (defaultsMask & 4) != 0 ? null : messageText, (defaultsMask & 8) != 0 ? "Ok" : buttonText, null);
    }

    @Override
    public final Dialog t1() {
        // r0() must return a non-null activity, because its inflater is required below.
        AlertDialog.Builder builder = new AlertDialog.Builder(r0(), R.style.DialogTheme);
        Activity activity = r0();
        LayoutInflater layoutInflater = activity != null ? activity.getLayoutInflater() : null;
        Intrinsics.c(layoutInflater);
        View dialogView = layoutInflater.inflate(R.layout.simple_dialog, null, false);
        // missingViewId always holds the view looked up last, so the exception names the first one
        // absent. For example, it names the icon when button and buttons exist but icon does not.
        int missingViewId = R.id.button;
        MaterialButton button = (MaterialButton) z5.w_2.o(dialogView, R.id.button);
        if (button != null) {
            missingViewId = R.id.buttons;
            LinearLayoutCompat buttons = (LinearLayoutCompat) z5.w_2.o(dialogView, R.id.buttons);
            if (buttons != null) {
                missingViewId = R.id.icon;
                AppCompatImageView iconView = (AppCompatImageView) z5.w_2.o(dialogView, R.id.icon);
                if (iconView != null) {
                    missingViewId = R.id.message;
                    MaterialTextView messageView = (MaterialTextView) z5.w_2.o(dialogView, R.id.message);
                    if (messageView != null) {
                        missingViewId = R.id.title;
                        MaterialTextView titleView = (MaterialTextView) z5.w_2.o(dialogView, R.id.title);
                        if (titleView != null) {
                            MaterialCardView materialCardView = (MaterialCardView) dialogView;
                            this.binding = new CardButtonBinding(materialCardView, button, buttons, iconView, messageView, titleView, 1);
                            iconView.setImageResource(this.iconRes);
                            CardButtonBinding subtitleBinding = this.binding;
                            Intrinsics.c(subtitleBinding);
                            ((MaterialTextView) subtitleBinding.subtitle).setText(this.titleText);
                            CardButtonBinding titleBinding = this.binding;
                            Intrinsics.c(titleBinding);
                            ((MaterialTextView) titleBinding.title).setText(this.messageText);
                            CardButtonBinding buttonBinding = this.binding;
                            Intrinsics.c(buttonBinding);
                            ((MaterialButton) buttonBinding.button).setText(this.buttonText);
                            String titleValue = this.titleText;
                            if (titleValue == null || titleValue.length() == 0) {
                                CardButtonBinding hiddenSubtitleBinding = this.binding;
                                Intrinsics.c(hiddenSubtitleBinding);
                                q4.f_2.D((MaterialTextView) hiddenSubtitleBinding.subtitle);
                            }
                            CharSequence messageValue = this.messageText;
                            if (messageValue == null || messageValue.length() == 0) {
                                CardButtonBinding hiddenTitleBinding = this.binding;
                                Intrinsics.c(hiddenTitleBinding);
                                q4.f_2.D((MaterialTextView) hiddenTitleBinding.title);
                            }
                            String buttonValue = this.buttonText;
                            // Without button text no click listener is attached.
                            // QueenClickListener type 2 is set only for a non-empty label.
                            if (buttonValue == null || buttonValue.length() == 0) {
                                CardButtonBinding hiddenButtonBinding = this.binding;
                                Intrinsics.c(hiddenButtonBinding);
                                q4.f_2.D((MaterialButton) hiddenButtonBinding.button);
                            } else {
                                CardButtonBinding clickBinding = this.binding;
                                Intrinsics.c(clickBinding);
                                ((MaterialButton) clickBinding.button).setOnClickListener(new QueenClickListener(2, this));
                            }
                            CardButtonBinding cardBinding = this.binding;
                            Intrinsics.c(cardBinding);
                            builder.setView((MaterialCardView) cardBinding.card);
                            AlertDialog create = builder.create();
                            Intrinsics.e(create, "builder.create()");
                            return create;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        String resourceName = dialogView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showIn(p_2 fragment) {
        Intrinsics.f(fragment, "fragment");
        try {
            // Any failure while showing is caught here, so callers never see it.
            x1(fragment.t0(), fragment.O);
        } catch (Throwable error) {
            hn.a_2.a.c(error);
        }
    }

    @Override
    public final void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
        v1();
    }

    @Override
    public final void V0() {
        // Both are cleared before super.V0. After this call, anything reading them sees null.
        this.binding = null;
        this.callback = null;
        super.V0();
    }

    @Override
    public final void h1(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
    }

    public SimpleDialogFragment(int iconRes, String titleText, CharSequence messageText, String buttonText, gl.a_2<vk.k_2> callback) {
        this.iconRes = iconRes;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    /**
     * 31 sets all four default bits: icon 0, no title, no message, button "Ok", and no callback.
     */
    public SimpleDialogFragment() {
        this(0, null, null, null, 31);
    }

    public final void showIn(v_2 activity) {
        Intrinsics.f(activity, "activity");
        try {
            // As in the fragment variant, a failure here is caught and not rethrown.
            x1(activity.K0(), activity.toString());
        } catch (Throwable error) {
            hn.a_2.a.c(error);
        }
    }
}
