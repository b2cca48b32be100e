/*
 * Holds the views of the terms screen under a ConstraintLayout root: the agree button and the text
 * view that shows the terms.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_terms_condition (TermsConditionsActivity builds it in getViews).
 */
public final class TermsConditionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnAgree;
    public final TextView termsAndCondition;

    public TermsConditionsBinding(ConstraintLayout rootView, AppCompatButton btnAgree, TextView termsAndCondition) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.termsAndCondition = termsAndCondition;
    }

    /**
     * Returns View rather than ConstraintLayout. rootView is public for callers that need the
     * specific type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
