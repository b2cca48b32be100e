/*
 * Shows a one-button card dialog built from an icon, a title, a message and a button label fixed
 * at construction. onCreateDialog inflates simple_dialog, finds its five views into a
 * CardButtonBinding, fills them and hides whatever text or button has a null or empty value,
 * wiring a filled button to QueenClickListener type 2. The showIn methods attach it to a
 * fragment's child manager or an activity's manager and log rather than throw on failure, and
 * onDestroyView clears the binding and callback.
 */
package app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CardButtonBinding;
import listeners.QueenClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import hl.Intrinsics;
import timber.log.Timber;

public final class SimpleDialogFragment extends DialogFragment {
    public static final int DEFAULT_ARG = 0;
    /**
     * Null until onCreateDialog builds it and null again after onDestroyView.
     */
    public CardButtonBinding binding;
    public final int iconRes;
    public final String titleText;
    public final CharSequence messageText;
    public final String buttonText;
    /**
     * Not final, unlike the texts, because onDestroyView sets it to null.
     */
    public Function0<Unit> callback;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public SimpleDialogFragment(int iconRes, String titleText, CharSequence messageText, String buttonText, int defaultsMask) {
        // Bit values are 1 icon, 2 title, 4 message and 8 button. For example mask 10 (8 + 2)
        // keeps iconRes and messageText but turns titleText into null and buttonText into "Ok";
        // this form always passes a null callback.
        this((defaultsMask & 1) != 0 ? 0 : iconRes, (defaultsMask & 2) != 0 ? null : titleText,
                (defaultsMask & 4) != 0 ? null : messageText, (defaultsMask & 8) != 0 ? "Ok" : buttonText, null);
    }

    /** The four texts as given, with no callback (the form Kotlin callers use). */
    public SimpleDialogFragment(int iconRes, String titleText, CharSequence messageText, String buttonText) {
        this(iconRes, titleText, messageText, buttonText, (Function0<Unit>) null);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity() must return a non-null activity, because its inflater is required below.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.DialogTheme);
        Activity activity = requireActivity();
        LayoutInflater layoutInflater = activity != null ? activity.getLayoutInflater() : null;
        Intrinsics.c(layoutInflater);
        View dialogView = layoutInflater.inflate(R.layout.simple_dialog, null, false);
        // missingViewId is set to each ID before its lookup, so when a lookup returns null the
        // error below names that view: a missing button reports button, and a missing icon after
        // button and buttons were found reports icon.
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
                            // The binding holds the card root plus the button, button row, icon,
                            // message and title views found above.
                            this.binding = new CardButtonBinding(materialCardView, button, buttons, iconView, messageView, titleView, 1);
                            iconView.setImageResource(this.iconRes);
                            // The subtitle view shows titleText and the title view shows
                            // messageText.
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
                            // Each null or empty value hides its view with GONE so it takes no
                            // space; non-empty values keep the layout's own visibility.
                            if (titleValue == null || titleValue.length() == 0) {
                                CardButtonBinding hiddenSubtitleBinding = this.binding;
                                Intrinsics.c(hiddenSubtitleBinding);
                                ((MaterialTextView) hiddenSubtitleBinding.subtitle).setVisibility(View.GONE);
                            }
                            CharSequence messageValue = this.messageText;
                            if (messageValue == null || messageValue.length() == 0) {
                                CardButtonBinding hiddenTitleBinding = this.binding;
                                Intrinsics.c(hiddenTitleBinding);
                                ((MaterialTextView) hiddenTitleBinding.title).setVisibility(View.GONE);
                            }
                            String buttonValue = this.buttonText;
                            // An empty label both hides the button and skips the click listener,
                            // so the dialog then offers no button.
                            if (buttonValue == null || buttonValue.length() == 0) {
                                CardButtonBinding hiddenButtonBinding = this.binding;
                                Intrinsics.c(hiddenButtonBinding);
                                ((MaterialButton) hiddenButtonBinding.button).setVisibility(View.GONE);
                            } else {
                                CardButtonBinding clickBinding = this.binding;
                                Intrinsics.c(clickBinding);
                                ((MaterialButton) clickBinding.button).setOnClickListener(new QueenClickListener(2, this));
                            }
                            CardButtonBinding cardBinding = this.binding;
                            Intrinsics.c(cardBinding);
                            // Only the card goes into the builder; no builder title or buttons are
                            // set, so every visible part comes from simple_dialog.
                            builder.setView((MaterialCardView) cardBinding.card);
                            AlertDialog create = builder.create();
                            Intrinsics.e(create, "builder.create()");
                            return create;
                        }
                    }
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingViewId);
        // Reached only when one of the five lookups returned null, turning the layout mismatch
        // into an error that names the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showIn(Fragment fragment) {
        Intrinsics.f(fragment, "fragment");
        try {
            // Uses the fragment's child manager, so the dialog is tied to that fragment, and the
            // fragment's own tag, which may be null, as the dialog tag.
            show(fragment.getChildFragmentManager(), fragment.getTag());
        } catch (Throwable error) {
            // Any Throwable from show is logged through Timber and swallowed, so the caller
            // carries on with no dialog shown.
            Timber.Forest.e(error);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
        // A dialog that the system builds again (after a rotation) holds none of its texts, icon
        // or callback, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        // Both are cleared before super.onDestroyView. After this call, anything reading them sees
        // null.
        this.binding = null;
        this.callback = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // No work here: all views were filled in onCreateDialog.
        Intrinsics.f(view, "view");
    }

    public SimpleDialogFragment(int iconRes, String titleText, CharSequence messageText, String buttonText, Function0<Unit> callback) {
        this.iconRes = iconRes;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    public SimpleDialogFragment() {
        // Mask 31 sets all five bits, so this gives icon 0, no title, no message, the label "Ok"
        // and no callback; bit 16 has no effect in that constructor.
        this(0, null, null, null, 31);
    }

    public final void showIn(FragmentActivity activity) {
        Intrinsics.f(activity, "activity");
        try {
            // The activity's toString result serves as the dialog tag.
            show(activity.getSupportFragmentManager(), activity.toString());
        } catch (Throwable error) {
            Timber.Forest.e(error);
        }
    }

    /** showIn(activity), under the name the room info screen calls. */
    public final void show(FragmentActivity activity) {
        showIn(activity);
    }
}
