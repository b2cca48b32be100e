/*
 * Shows a confirmation card dialog with an icon, two texts and up to two buttons, all set by the
 * constructor in final fields except the callback. onCreate drops the title bar and onCreateView
 * inflates DialogBinding and keeps it. onViewCreated copies the fields into its views, attaching a
 * click listener to a button only when its text is non-empty and hiding it otherwise.
 * onDestroyView clears the binding and the callback, so no view work may follow it. showInActivity
 * and showInFragment show the dialog through the activity's or the fragment's manager and discard
 * any failure.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.binding.DialogBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import listeners.KingClickListener;
import listeners.QueenClickListener;

import extensions.ViewExtensionsKt;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public DialogBinding binding;
    public DialogCallback callback;
    public final CharSequence negativeText;
    public final Object payload;
    public final CharSequence positiveText;
    public final String tag;
    public final String title;
    public final String message;
    public final int iconRes;

    public ConfirmDialogFragment() {
        this(0, null, null, null, null, null, null, null, 511);
    }

    // Bits of the mask select the default for each argument
    public ConfirmDialogFragment(int i, String str, String str2, String str3, DialogCallback dialogCallback, String positive, String negative, String extra, int i2) {
        // Each set bit replaces its argument with a default: 1 gives icon 0, 2 to 16 give null, 32
        // gives positive text "No", 64 gives negative text "Yes" and 128 gives a null payload. The
        // no-arg constructor passes 511, which has every bit from 1 to 128 set, so all eight
        // arguments are replaced; bit 256 is not tested.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : str3, (i2 & 16) != 0 ? null : dialogCallback, (i2 & 32) != 0 ? "No" : positive, (i2 & 64) != 0 ? "Yes" : negative, (i2 & 128) != 0 ? null : extra);
    }

    /**
     * callback is the only field set here that is not final. onDestroyView sets it to null, and nothing else
     * assigns it again.
     */
    public ConfirmDialogFragment(int i, String str, String str2, String str3, DialogCallback dialogCallback, CharSequence charSequence, CharSequence charSequence2, Object obj) {
        this.iconRes = i;
        this.tag = str;
        this.message = str2;
        this.title = str3;
        this.callback = dialogCallback;
        this.positiveText = charSequence;
        this.negativeText = charSequence2;
        this.payload = obj;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme 0 keeps the default dialog theme, and the style is set here because it must be in
        // place before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept from here until onDestroyView clears it. onViewCreated throws if it is still
        // null.
        DialogBinding dialogBindingInflate = DialogBinding.inflate(inflater, container);
        this.binding = dialogBindingInflate;
        // The card root is returned as the fragment's view, which DialogFragment places in the
        // dialog window.
        return (MaterialCardView) dialogBindingInflate.rootView;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        ((AppCompatImageView) dialogBinding.iconView).setImageResource(this.iconRes);
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        ((MaterialTextView) dialogBinding2.messageView).setText(this.title);
        DialogBinding dialogBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogBinding3);
        ((MaterialTextView) dialogBinding3.titleView).setText(this.message);
        DialogBinding dialogBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogBinding4);
        ((MaterialButton) dialogBinding4.leftButton).setText(this.positiveText);
        DialogBinding dialogBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogBinding5);
        ((MaterialButton) dialogBinding5.rightButton).setText(this.negativeText);
        CharSequence charSequence = this.message;
        // titleView is shown only when message has at least one character; for null or empty it
        // keeps whatever visibility it already had.
        boolean hasMessage = !(charSequence == null || charSequence.length() == 0);
        if (hasMessage) {
            DialogBinding dialogBinding6 = this.binding;
            Intrinsics.checkNotNull(dialogBinding6);
            ViewExtensionsKt.show((MaterialTextView) dialogBinding6.titleView);
        }
        CharSequence charSequence2 = this.positiveText;
        // An empty string counts like null, so the left button is hidden and gets no listener; for
        // example, positive "" with negative "Yes" leaves just the right button.
        boolean hasPositive = !(charSequence2 == null || charSequence2.length() == 0);
        if (hasPositive) {
            DialogBinding dialogBinding8 = this.binding;
            Intrinsics.checkNotNull(dialogBinding8);
            ((MaterialButton) dialogBinding8.leftButton).setOnClickListener(new KingClickListener(12, this));
        } else {
            DialogBinding dialogBinding7 = this.binding;
            Intrinsics.checkNotNull(dialogBinding7);
            ViewExtensionsKt.hide((MaterialButton) dialogBinding7.leftButton);
        }
        CharSequence charSequence3 = this.negativeText;
        boolean hasNegative = !(charSequence3 == null || charSequence3.length() == 0);
        // The right button follows the same rule, and the return only skips the listener below
        // because nothing else follows.
        if (!hasNegative) {
            DialogBinding dialogBinding9 = this.binding;
            Intrinsics.checkNotNull(dialogBinding9);
            ViewExtensionsKt.hide((MaterialButton) dialogBinding9.rightButton);
            return;
        }
        DialogBinding dialogBinding10 = this.binding;
        Intrinsics.checkNotNull(dialogBinding10);
        ((MaterialButton) dialogBinding10.rightButton).setOnClickListener(new QueenClickListener(16, this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDestroyView() {
        // Both references are dropped before super, so the destroyed view tree and the caller's
        // callback are not held by a fragment object that outlives its view.
        this.binding = null;
        this.callback = null;
        super.onDestroyView();
    }

    public final void showInActivity(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The activity's toString() serves as the fragment tag. Any Throwable, such as the
            // IllegalStateException FragmentManager raises after state is saved, is discarded, and
            // the dialog is then simply not shown.
            show(activity.getSupportFragmentManager(), activity.toString());
        } catch (Throwable e) {
        }
    }

    /**
     * The child fragment manager makes the dialog belong to the host fragment. getTag() may return
     * null, giving the dialog no tag.
     */
    public final void showInFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            // Same as showInActivity, except the fragment's tag is passed as the second argument.
            show(fragment.getChildFragmentManager(), fragment.getTag());
        } catch (Throwable e) {
        }
    }
}
