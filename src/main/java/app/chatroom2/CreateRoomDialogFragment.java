/*
 * Dialog fragment for creating a room. It inflates its layout, looks up four required views one at
 * a time and fails naming the first one that is missing, then keeps a binding over them. Its
 * button gets a SwitchClickListener built with kind 10 and this dialog. The binding and the
 * subject-and-description callback are both released when the view is destroyed.
 */
package app.chatroom2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import app.ui.binding.CardFooterBinding;
import app.viewbinding.SwitchClickListener;
import com.torbenex.live.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Create-room dialog with a subject and a description field. The caller
 * passes a callback that receives the subject and description.
 */
public final class CreateRoomDialogFragment extends DialogFragment {

    public CardFooterBinding binding;

    /**
     * Null when built with the no-argument constructor, which the framework also uses when it
     * recreates the fragment, and null again after onDestroyView.
     */
    public Function2<? super String, ? super String, Unit> onCreate;

    public CreateRoomDialogFragment() {
        this(null);
    }

    public CreateRoomDialogFragment(Function2<? super String, ? super String, Unit> callback) {

        onCreate = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Dialog d = getDialog();
        if (d != null) d.setCanceledOnTouchOutside(true);
        // setStyle has to run before the dialog is created, so it is called here in onCreate and
        // not in a view callback.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.create_room_dialog, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.createButton;
        // Each lookup first records its id in missingId, so a null result leaves that view's id
        // for the exception at the end; a layout without the description field, for example, fails
        // with the description field's resource name.
        AppCompatButton createButton = (AppCompatButton) z5.w_2.o(view, R.id.createButton);
        if (createButton != null) {
            missingId = R.id.descriptionEditText;
            AppCompatEditText descriptionEditText = (AppCompatEditText) z5.w_2.o(view, R.id.descriptionEditText);
            if (descriptionEditText != null) {
                missingId = R.id.headerTextView;
                TextView headerTextView = (TextView) z5.w_2.o(view, R.id.headerTextView);
                if (headerTextView != null) {
                    missingId = R.id.subjectEditText;
                    AppCompatEditText subjectEditText = (AppCompatEditText) z5.w_2.o(view, R.id.subjectEditText);
                    if (subjectEditText != null) {
                        // The binding is kept in the field so onViewCreated can reach the button;
                        // its root is the inflated card view, which is returned as the dialog's
                        // view.
                        CardView root = (binding = new CardFooterBinding((CardView) view, createButton,
                                descriptionEditText, headerTextView, subjectEditText, 0)).asCardView();
                        Intrinsics.checkNotNullExpressionValue(root, "bind.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        // onCreateView sets the binding before this runs; checkNotNull throws if it is null,
        // before the button's click listener is attached.
        CardFooterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((AppCompatButton) binding.actionButton).setOnClickListener(new SwitchClickListener(10, this));
    }

    @Override
    public final void onDestroyView() {
        // Clearing both fields drops references to the destroyed views and to the caller's
        // callback; a later onCreateView builds a new binding, but onCreate stays null.
        this.binding = null;
        this.onCreate = null;
        super.onDestroyView();
    }
}
