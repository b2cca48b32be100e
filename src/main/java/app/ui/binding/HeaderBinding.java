/*
 * Binds a header whose root is a LinearLayoutCompat for layoutKind 0 or a ConstraintLayout for
 * other kinds, together with a content view and a message view. bind wraps an already inflated
 * LinearLayoutCompat and requires its R.id.message child, throwing otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

public final class HeaderBinding implements ViewBinding {
    public final View contentView;
    public final View messageView;
    public final int layoutKind;
    public final ViewGroup rootView;

    /**
     * Both branches cast to ConstraintLayout, so this works only for kinds other than 0; on a
     * binding from bind the cast throws ClassCastException.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (this.layoutKind) {
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return (LinearLayoutCompat) this.rootView;
            case 1:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

    public HeaderBinding(ViewGroup rootView, View contentView, View messageView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.contentView = contentView;
        this.messageView = messageView;
    }

    public static HeaderBinding bind(View view) {
        // The cast comes before the message check, so a view that is not a LinearLayoutCompat
        // fails with ClassCastException rather than the missing-ID message.
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
        int missingId = R.id.message;
        MaterialTextView materialTextView = (MaterialTextView) z5.w_2.o(view, R.id.message);
        if (materialTextView != null) {
            // The root is passed as both rootView and contentView, and layoutKind 0 makes getRoot
            // return it as a LinearLayoutCompat.
            return new HeaderBinding(rootLayout, rootLayout, materialTextView, 0);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
