/*
 * Shows a report screen whose variant depends on the TYPE_EXTRA string of the starting intent:
 * "report_post" reveals the post section, "report_user" reveals the user section, and a missing or
 * blank type closes the screen at once. getViews builds the typed binding by looking up every
 * required child view. onCreate sets up the toolbar, stores the type in reportType and wires the
 * report button. reportText later joins reportType, the intent's ID_EXTRA and the checked reason
 * into one line. A UserViewModel is available lazily, scoped to this activity's ViewModelStore.
 */
package com.torbenex.live.features.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.base.BaseActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.ui.binding.ReportBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.viewbinding.SwitchClickListener;

import app.chat2.ToolbarController;

public final class ReportActivity extends ReportBaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate reads the intent; reportText picks its reason group from this value.
     */
    public String reportType;
    /**
     * Created on the first getValue, not at construction; because of the store provider, repeated
     * reads and configuration changes get the same UserViewModel.
     */
    public final ViewModelLazy userViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(UserViewModel.class),
            new ReportActivity$StoreProvider(this),
            new ReportActivity$DefaultFactory(this),
            new ReportActivity$ExtrasProvider(this));

    @Override
    public final ViewBinding getViews() {
        // Inflated with no parent and not attached; the binding's root is this view cast to
        // ConstraintLayout.
        View inflate = getLayoutInflater().inflate(com.torbenex.live.R.layout.activity_report, null, false);
        // i always holds the id of the view being looked up, so a null lookup makes the exception
        // name that view; e.g. a layout without btnReport fails with "Missing required view with
        // ID: " followed by btnReport's resource name.
        int i = com.torbenex.live.R.id.appBarLayout;
        // appBarLayout must exist but is not passed to ReportBinding, so removing it from the
        // layout still makes this method throw.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.appBarLayout);
        if (appBarLayout != null) {
            i = com.torbenex.live.R.id.btnReport;
            Button button = (Button) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.btnReport);
            if (button != null) {
                i = com.torbenex.live.R.id.layoutReportPost;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.layoutReportPost);
                if (linearLayout != null) {
                    i = com.torbenex.live.R.id.layoutReportUser;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.layoutReportUser);
                    if (linearLayout2 != null) {
                        i = com.torbenex.live.R.id.radioButtonGroup;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.radioButtonGroup);
                        if (radioGroup != null) {
                            i = com.torbenex.live.R.id.reportUserGroup;
                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.reportUserGroup);
                            if (radioGroup2 != null) {
                                i = com.torbenex.live.R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.toolbar);
                                if (materialToolbar != null) {
                                    return new ReportBinding((ConstraintLayout) inflate, button, linearLayout, linearLayout2, radioGroup, radioGroup2, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MaterialToolbar materialToolbar = ((ReportBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(materialToolbar);
        toolbarController.setTitle(com.torbenex.live.R.string.report);
        toolbarController.setHomeButtonEnabled(true);
        Intent intent = getIntent();
        // A null intent is treated the same as a missing extra.
        this.reportType = intent != null ? intent.getStringExtra("TYPE_EXTRA") : null;
        String str = reportType;
        // Blank covers both empty and whitespace-only values, e.g. "  "; finishing and returning
        // here skips the section layouts and the button listener.
        if (str == null || StringsKt.isBlank(str)) {
            finish();
            return;
        }
        String str2 = reportType;
        // Only these two exact, case-sensitive strings reveal a section (0 is View.VISIBLE); any
        // other non-blank type, e.g. "report_comment", changes neither section's visibility but
        // still gets the button listener.
        if (Intrinsics.areEqual(str2, "report_post")) {
            LinearLayout layoutReportPost = ((ReportBinding) getBinding()).layoutReportPost;
            layoutReportPost.setVisibility(0);
        } else if (Intrinsics.areEqual(str2, "report_user")) {
            LinearLayout layoutReportUser = ((ReportBinding) getBinding()).layoutReportUser;
            layoutReportUser.setVisibility(0);
        }
        ((ReportBinding) getBinding()).btnReport.setOnClickListener(new SwitchClickListener(9, this));
    }

    /**
     * The feedback a report sends: its type, what is reported (the post's, user's or comment's id
     * that the opening screen put under "ID_EXTRA") and the reason picked, from the group that
     * the send checks, e.g. "report_post 31: Spam".
     */
    public final String reportText() {
        ReportBinding views = (ReportBinding) getBinding();
        // Only "report_post" reads postReasonGroup; every other type, "report_user" included,
        // reads reasonGroup.
        RadioGroup reasons = Intrinsics.areEqual(reportType, "report_post") ? views.postReasonGroup : views.reasonGroup;
        // When nothing is checked, getCheckedRadioButtonId returns -1 and findViewById finds no
        // view, so a reason has to be checked before this runs.
        RadioButton reason = reasons.findViewById(reasons.getCheckedRadioButtonId());
        // A missing ID_EXTRA appears as the text "null", because string concatenation turns null
        // into "null", e.g. "report_user null: Spam".
        return reportType + " " + getIntent().getStringExtra("ID_EXTRA") + ": " + reason.getText();
    }
}
