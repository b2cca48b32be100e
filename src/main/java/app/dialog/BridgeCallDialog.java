/*
 * Shows a dialog with a number picker and a call button. onCreateView builds it from a layout
 * whose three required views it checks and binds. onViewCreated then limits the picker to 2
 * through 8 and hands the dialog and the picker to the button's click handler. The handler given
 * at construction is kept in onSelected. onDestroyView drops the binding so the destroyed views
 * are not held.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.chat.CallSelectionHandler;
import app.editor.ActionClickListener;
import app.ui.binding.CallDialogBinding;

import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import vk.k_2;

import app.image3.w_2;

public final class BridgeCallDialog extends DialogFragment {

    /**
     * These are the picker's inclusive bounds: 2 to 8 gives seven choices.
     */
    private final static int MINIMUM_WIDTH = 2;
    private final static int MAXIMUM_WIDTH = 8;

    public final static int DEFAULT_INDEX = 0;

    public CallDialogBinding binding;

    public final Function1<String, k_2> onSelected;

    public BridgeCallDialog() {
        this(null);
    }

    /**
     * Fragments that the system re-creates go through the no-arg constructor above, which leaves
     * onSelected null.
     */
    public BridgeCallDialog(CallSelectionHandler onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup contain, Bundle bundle) {
        i_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.bridge_call_dialog, contain, false);
        // missingId is set before each lookup, so if a lookup fails it holds the ID of the view
        // not found, and the exception below names that view.
        int missingId = R.id.btnCall;
        AppCompatButton callButton = (AppCompatButton) w_2.o(view, R.id.btnCall);
        if (callButton != null) {
            missingId = R.id.callNumber;
            NumberPicker callNumber = (NumberPicker) w_2.o(view, R.id.callNumber);
            if (callNumber != null) {
                missingId = R.id.selectCallText;
                if ((TextView) w_2.o(view, R.id.selectCallText) != null) {
                    MaterialCardView root = (MaterialCardView) view;
                    this.binding = new CallDialogBinding(root, callButton, callNumber);
                    i_2.e(root, "inflate(inflater, contai\u2026ing = this\n        }.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.f(view, "view");
        // A dialog that the system builds again (after a rotation) has no one to call for.
        if (onSelected == null) {
            dismiss();
            return;
        }
        CallDialogBinding binding = this.binding;
        i_2.c(binding);

        NumberPicker numberPicker = binding.callNumber;
        numberPicker.setMinValue(MINIMUM_WIDTH);
        numberPicker.setMaxValue(MAXIMUM_WIDTH);
        binding.btnCall.setOnClickListener(new ActionClickListener(1, this, numberPicker));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_TITLE removes the dialog's title area, and a theme of 0 keeps the default
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        this.binding = null;
    }

}
