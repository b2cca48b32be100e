/*
 * Inflates and binds the call dialog. inflate expands bridge_call_dialog and passes its root to
 * bind. bind finds the call button and then the number picker, throwing with the name of the first
 * id it cannot find. Otherwise it casts the root to MaterialCardView and stores all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

/**
 * Views of bridge_call_dialog: the call number picker and the call button.
 */
public final class CallDialogBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final AppCompatButton btnCall;

    /**
     * This class sets no range or value on the picker; it only holds the reference.
     */
    public final NumberPicker callNumber;

    public CallDialogBinding(MaterialCardView rootView, AppCompatButton btnCall, NumberPicker callNumber) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.callNumber = callNumber;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CallDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand only when attachToParent is true, so getRoot
        // always returns the card.
        View root = inflater.inflate(R.layout.bridge_call_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallDialogBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Lookups stop at the first failure, so if btnCall is absent the message names btnCall
        // even when callNumber is missing too.
        missingId: {
            id = R.id.btnCall;
            AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }
            id = R.id.callNumber;
            NumberPicker callNumber = ViewBindings.findChildViewById(rootView, id);
            if (callNumber == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a MaterialCardView.
            return new CallDialogBinding((MaterialCardView) rootView, btnCall, callNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
