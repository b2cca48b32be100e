/*
 * Groups the report screen's views for the activity that fills them. Nothing here inflates or
 * looks up views, so the caller finds each one and passes it in, and getRoot returns the
 * ConstraintLayout to set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_report: the send button, the post and user sections with their groups of
 * reasons (radioButtonGroup and reportUserGroup in the layout), and the toolbar.
 */
public final class ReportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnReport;
    public final LinearLayout layoutReportPost;
    public final LinearLayout layoutReportUser;
    public final RadioGroup postReasonGroup;
    public final RadioGroup reasonGroup;
    public final MaterialToolbar toolbar;

    /**
     * postReasonGroup and reasonGroup are both RadioGroup, as the two section layouts are both
     * LinearLayout, so the constructor cannot catch either pair passed in the wrong order.
     */
    public ReportBinding(ConstraintLayout rootView, Button btnReport, LinearLayout layoutReportPost,
            LinearLayout layoutReportUser, RadioGroup postReasonGroup, RadioGroup reasonGroup, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnReport = btnReport;
        this.layoutReportPost = layoutReportPost;
        this.layoutReportUser = layoutReportUser;
        this.postReasonGroup = postReasonGroup;
        this.reasonGroup = reasonGroup;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
