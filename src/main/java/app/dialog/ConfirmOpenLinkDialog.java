/*
 * Confirmation dialog fragment holding a URL and a listener given at construction. onCreateView
 * inflates the card layout, checks each required child, stores them in a CardRelativeBinding, and
 * throws with the name of the first missing ID. onViewCreated then gives each of the two buttons a
 * click handler that holds this dialog, unless the listener is null, in which case the dialog
 * closes itself. The binding exists only between onCreateView and onDestroyView.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.CardRelativeBinding;
import app.ui.common.ActionClickListener;

import listeners.KingClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import java.util.Objects;

import app.image3.w_2;

public final class ConfirmOpenLinkDialog extends DialogFragment {
    public static final int INITIAL_FLAG = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * onViewCreated reads it through requireNonNull.
     */
    public CardRelativeBinding binding;
    public final LinkConfirmListener clickListener;
    public final String url;

    public interface LinkConfirmListener {
        void onLinkConfirmed(String str);
    }

    /**
     * Both values are null here, so a dialog made this way is closed in onViewCreated before any
     * button is wired.
     */
    public ConfirmOpenLinkDialog() {
        this(null, null);
    }

    public ConfirmOpenLinkDialog(String str, LinkConfirmListener linkConfirmListener) {
        super();
        this.url = str;
        this.clickListener = linkConfirmListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme 0 leaves the theme to the default for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_open_link_dialog, viewGroup, false);
        // i is set to each ID just before that view is checked, so after a null result it still
        // names the view that failed.
        int i = R.id.buttons;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) w_2.o(inflate, R.id.buttons);
        if (linearLayoutCompat != null) {
            i = R.id.left_button;
            MaterialButton materialButton = (MaterialButton) w_2.o(inflate, R.id.left_button);
            if (materialButton != null) {
                i = R.id.right_button;
                MaterialButton materialButton2 = (MaterialButton) w_2.o(inflate, R.id.right_button);
                if (materialButton2 != null) {
                    i = R.id.tvMessage;
                    TextView textView = (TextView) w_2.o(inflate, R.id.tvMessage);
                    if (textView != null) {
                        // The layout's root must be a MaterialCardView; otherwise this cast throws
                        // ClassCastException.
                        MaterialCardView materialCardView = (MaterialCardView) inflate;
                        this.binding = new CardRelativeBinding(materialCardView, linearLayoutCompat, materialButton, materialButton2, textView, 0);
                        return materialCardView;
                    }
                }
            }
        }
        // Reached only when a check fails; for example, a missing right_button leaves i at
        // R.id.right_button, and its resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Dropped before super so no view references outlive the view hierarchy.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A dialog that the system builds again (after a rotation) has no link to confirm.
        if (clickListener == null) {
            // Returning here skips the button setup below, which would otherwise run with a null
            // listener.
            dismiss();
            return;
        }
        // requireNonNull throws NullPointerException if onCreateView did not set the binding. The
        // content button gets ActionClickListener with case 2 and actionButton gets
        // KingClickListener with case 4, both holding this dialog.
        CardRelativeBinding cardRelativeBinding = this.binding;
        Objects.requireNonNull(cardRelativeBinding);
        ((MaterialButton) cardRelativeBinding.content).setOnClickListener(new ActionClickListener(2, this));
        CardRelativeBinding cardRelativeBinding2 = this.binding;
        Objects.requireNonNull(cardRelativeBinding2);
        ((MaterialButton) cardRelativeBinding2.actionButton).setOnClickListener(new KingClickListener(4, this));
    }
}
