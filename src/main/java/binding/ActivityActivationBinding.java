/*
 * Holds the activation screen's views in final fields set once by the constructor; the binding
 * finds nothing itself, so whoever builds it looks up each view and passes it in, nulls included.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_activation (ActivationActivity builds it in getViews).
 */
public final class ActivityActivationBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView resendTextView;
    public final EditText codeEditText;
    public final TextView messageTextView;
    public final Button verifyButton;
    public final MaterialToolbar toolbar;

    /**
     * resendTextView and messageTextView share a type, so passing them in swapped order compiles
     * but wires each to the other's view.
     */
    public ActivityActivationBinding(CoordinatorLayout rootView, TextView resendTextView, EditText codeEditText, TextView messageTextView, Button verifyButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.resendTextView = resendTextView;
        this.codeEditText = codeEditText;
        this.messageTextView = messageTextView;
        this.verifyButton = verifyButton;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
