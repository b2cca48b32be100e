/*
 * Activation screen with a verification code field. It builds its view binding by looking up each
 * required view, sets up the toolbar, shows a message that includes the email from the launch
 * extra when there is one, and attaches click listeners to the verify button and the resend text.
 * AccountViewModel is obtained lazily through ViewModelLazy and the three provider lambdas in this
 * package. showError turns a SmartError into an error dialog, switching to the no-internet title
 * and message when the cause is an UnknownHostException.
 */
package com.torbenex.live.features.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.account.vm.AccountViewModel;

import account.ui.BaseActivationActivity;

import binding.ActivityActivationBinding;

import listeners.KingClickListener;
import listeners.QueenClickListener;

import app.chat2.ToolbarController;

import app.ui.common.SimpleDialogFragment;

import app.error.SmartError;

import hl.i_2;
import kotlin.jvm.internal.Reflection;

import java.net.UnknownHostException;

import navigation.ActivityLauncher;

import app.model4.ActionStateItem;

import app.image3.w_2;

public final class ActivationActivity extends BaseActivationActivity {

    /**
     * Set in onCreate from the launch extra, and null when there was no extra or the extra carried
     * no value.
     */
    public String email;
    public final ViewModelLazy<AccountViewModel> viewModel;

    public ActivationActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // ViewModelLazy creates AccountViewModel on first access, using the activity's
        // ViewModelStore, its default factory and its default creation extras, so the same
        // instance is returned across configuration changes.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ViewModelStoreProvider(this),
                factoryProducer, new FactoryProvider(this));
    }

    @Override
    public final androidx.viewbinding.ViewBinding getViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_activation, null, false);
        // id always names the view currently being looked up, so the exception at the end reports
        // the first missing one; for example, a missing toolbar leaves id at R.id.toolbar.
        int id = R.id.accountActivationLogoImageView;
        // The logo is only checked for presence and is not passed to the binding.
        if (w_2.o(view, R.id.accountActivationLogoImageView) != null) {
            id = R.id.accountActivationResendTextView;
            TextView resendTextView = (TextView) w_2.o(view, R.id.accountActivationResendTextView);
            if (resendTextView != null) {
                id = R.id.accountActivationVerificationCodeEditText;
                EditText codeEditText = (EditText) w_2.o(view, R.id.accountActivationVerificationCodeEditText);
                if (codeEditText != null) {
                    id = R.id.accountActivationVerificationCodeMessageTextView;
                    TextView messageTextView = (TextView) w_2.o(view,
                            R.id.accountActivationVerificationCodeMessageTextView);
                    if (messageTextView != null) {
                        id = R.id.accountActivationVerifyButton;
                        Button verifyButton = (Button) w_2.o(view, R.id.accountActivationVerifyButton);
                        if (verifyButton != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) w_2.o(view, R.id.toolbar);
                            if (toolbar != null) {
                                return new ActivityActivationBinding((CoordinatorLayout) view, resendTextView,
                                        codeEditText, messageTextView, verifyButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((ActivityActivationBinding)getBinding()).toolbar;
        i_2.e(toolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(toolbar);
        toolbarController.setTitle(R.string.title_account_activation);
        toolbarController.setHomeButtonEnabled(true);

        // Without an extra, email stays null and the screen shows the message variant that has no
        // address.
        ActionStateItem actionStateItem = ActivityLauncher.getExtra(this);
        email = actionStateItem != null ? actionStateItem.getExtra() : null;
        TextView textView;
        if (email == null) {
            textView = ((ActivityActivationBinding)getBinding()).messageTextView;
            textView.setText(getString(R.string.verification_message_without_email));
        } else {
            textView = ((ActivityActivationBinding)getBinding()).messageTextView;
            // The email is inserted as the format argument of the verification code message.
            textView.setText(getString(R.string.account_activation_verification_code_message, email));
        }
        ((ActivityActivationBinding)getBinding()).verifyButton.setOnClickListener(new KingClickListener(2, this));
        ((ActivityActivationBinding)getBinding()).resendTextView.setOnClickListener(new QueenClickListener(3, this));
    }

    public static final int DEFAULT_VALUE2 = 0;

    /**
     * str is the caller's dialog title; the dialog is shown in the given activity.
     */
    public static final void showError(ActivationActivity activationActivity, SmartError smartError, String str) {
        String message;
        // An UnknownHostException means the host could not be resolved, so the title becomes the
        // no-internet title instead of the one passed in.
        if (smartError.error instanceof UnknownHostException) {
            str = activationActivity.getString(R.string.title_no_internet);
        }
        i_2.e(
                str,
                "if (error.hostError) get…e_no_internet) else title"
        );
        // The same test chooses the message: the no-internet text for a resolution failure,
        // otherwise the SmartError's own message.
        if (smartError.error instanceof UnknownHostException) {
            message = activationActivity.getString(R.string.message_no_internet);
        } else {
            message = smartError.message;
        }
        // A null message falls back to a fixed generic text, so the dialog never has an empty
        // body.
        String text = message == null ? "Something went wrong Please try again!" : message;
        new SimpleDialogFragment(R.drawable.ic_error, str, text, "OK", 16).showIn(activationActivity);
    }
}
