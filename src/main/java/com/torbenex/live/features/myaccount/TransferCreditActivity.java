/*
 * Screen for transferring credit: it inflates and binds the transfer form, attaches listeners to
 * the transfer and get-PIN buttons, fills in the recipient from the launch extra, and asks a
 * lazily created UserViewModel for the account balance. The balance request reports through two
 * inner callbacks. One drives the progress display; the other shows either an error dialog or the
 * formatted balance. Both drop results that arrive once the activity is finishing or destroyed.
 * The loaded balance and the chosen user name are kept in fields, and showError and
 * validateRequired serve as helpers for reporting failures and checking inputs.
 */
package com.torbenex.live.features.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.account.TransferCreditBaseActivity;
import app.account.TransferCreditClickListener;
import app.account.TransferCreditSettingsListener;

import kotlin.Unit;


import app.ui.binding.TransferCreditBinding;

import app.ui.common.SimpleDialogFragment;

import app.error.SmartError;

import app.model4.ActionStateItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.chat2.ToolbarController;

import extensions.ViewExtensions;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.model3.Wallet;

import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Locale;

public final class TransferCreditActivity extends TransferCreditBaseActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Creates the UserViewModel on the first getValue() from this activity's store, default
     * factory and default creation extras, then returns that same instance; onCreate makes the
     * first call.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Starts as an empty string rather than null; onCreate replaces it only when the launch extra
     * carries a non-null id.
     */
    public String userName;
    /**
     * Zero until BalanceCallback receives a wallet, and left unchanged when a later load reports
     * an error.
     */
    public double balance;

    public TransferCreditActivity() {
        // No ViewModel is built here: ViewModelLazy only keeps the class and the three providers
        // until getValue() is called.
        this.viewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this)
        );
        this.userName = "";
    }

    @Override
    public final ViewBinding getViews() {
        // Inflates without a parent, so the inflated root itself, cast to CoordinatorLayout,
        // becomes the binding's root view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_credit_transfer, null, false);
        // The id is updated before each lookup so the error below names the missing view.
        int i2 = R.id.amountTextInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i2);
        if (editText != null) {
            i2 = R.id.amountTextLayout;
            // The TextInputLayout wrappers are only checked for presence; the binding keeps the
            // EditTexts inside them, not the layouts.
            if ((TextInputLayout) ViewBindings.findChildViewById(inflate, i2) != null) {
                i2 = R.id.availableBalance;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView != null) {
                    i2 = R.id.btn_get_my_pin;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView2 != null) {
                        i2 = R.id.itpTextInputLayout;
                        if ((TextInputLayout) ViewBindings.findChildViewById(inflate, i2) != null) {
                            i2 = R.id.otpLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                            if (linearLayout != null) {
                                i2 = R.id.otpText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                if (textView3 != null) {
                                    i2 = R.id.otpTextInput;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, i2);
                                    if (editText2 != null) {
                                        i2 = R.id.pinTextInput;
                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, i2);
                                        if (editText3 != null) {
                                            i2 = R.id.pinTextInputLayout;
                                            if ((TextInputLayout) ViewBindings.findChildViewById(inflate, i2) != null) {
                                                i2 = R.id.tag_transfer;
                                                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, i2);
                                                if (materialCheckBox != null) {
                                                    i2 = R.id.toolbar;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, i2);
                                                    if (materialToolbar != null) {
                                                        i2 = R.id.transferButton;
                                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i2);
                                                        if (appCompatButton != null) {
                                                            i2 = R.id.userNameTextLayout;
                                                            if ((TextInputLayout) ViewBindings.findChildViewById(inflate, i2) != null) {
                                                                i2 = R.id.usernameTextInput;
                                                                EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, i2);
                                                                if (editText4 != null) {
                                                                    // Reached only when every lookup succeeds; the
                                                                    // argument order must match the
                                                                    // TransferCreditBinding constructor.
                                                                    return new TransferCreditBinding((CoordinatorLayout) inflate, editText, textView, textView2, linearLayout, textView3, editText2, editText3, materialCheckBox, materialToolbar, appCompatButton, editText4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends up here with i2 still holding that id, so a layout without
        // R.id.otpText throws with otpText's full resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MaterialToolbar materialToolbar = ((TransferCreditBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(materialToolbar);
        toolbarController.setTitle(R.string.transfer_cent);
        toolbarController.setHomeButtonEnabled(true);
        // The buttons are wired before the balance load starts, so they respond while the balance
        // is still loading or after it fails.
        ViewExtensions.onClick(((TransferCreditBinding) getBinding()).transferButton, new TransferCreditClickListener(this));
        ViewExtensions.onClick(((TransferCreditBinding) getBinding()).btnGetMyPin, new TransferCreditSettingsListener(this));
        // The launch extra is optional. When present, it is read as a RoomJoinRequest, and only a
        // non-null id fills in the username field; otherwise userName stays empty.
        ActionStateItem parcelableExtra = ActivityLauncher.getExtra(this);
        if (parcelableExtra != null) {
            String str = ((RoomJoinRequest) parcelableExtra).id;
            if (str != null) {
                userName = str;
                ((TransferCreditBinding) getBinding()).usernameTextInput.setText(userName);
            }
        }
        // The load runs last, after the views are bound, because both callbacks write into views
        // of this binding.
        LoadingStateCallback loadingStateCallback = new LoadingStateCallback();
        BalanceCallback balanceCallback = new BalanceCallback();
        UserViewModel viewModel2 = (UserViewModel) viewModel$delegate.getValue();
        viewModel2.loadAccountBalance(loadingStateCallback, balanceCallback);
    }

    /**
     * Picks the dialog text by cause. An UnknownHostException, raised when a host name cannot be
     * resolved such as while offline, gets a fixed connection title and message. Any other error
     * uses the caller's title, such as "Account Balance", with the error's own message.
     */
    public static final void showError(TransferCreditActivity transferCreditActivity, SmartError smartError, String str) {
        boolean z = smartError.error instanceof UnknownHostException;
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment(R.drawable.ic_error, z ? "Connection Error" : str, z ? "No internet connection" : smartError.message, "OK", 16);
        // BalanceCallback calls this only after confirming the activity is neither finishing nor
        // destroyed, so the dialog goes onto a live screen.
        simpleDialogFragment.showIn(transferCreditActivity);
    }

    /**
     * Only exactly empty text fails; a single space passes. A passing check also clears any error
     * set by an earlier failed check.
     */
    public final boolean validateRequired(EditText editText) {
        if (Intrinsics.areEqual(editText.getText().toString(), "")) {
            editText.setError("This field is required");
            return false;
        }
        editText.setError(null);
        return true;
    }

    /**
     * Receives a Boolean loading flag from loadAccountBalance and forwards it to updateProgress
     * with a null first argument.
     */
    final class LoadingStateCallback extends Lambda implements Function1 {
        LoadingStateCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // A result that arrives after the screen starts closing is dropped, so no view of a
            // finishing or destroyed activity is touched.
            if (TransferCreditActivity.this.isFinishing() || TransferCreditActivity.this.isDestroyed()) {
                return Unit.INSTANCE;
            }
            boolean booleanValue = ((Boolean) obj).booleanValue();
            TransferCreditActivity.this.updateProgress(null, booleanValue);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the wallet and the error from the balance load. A non-null error takes priority
     * over the wallet, and when both are null nothing changes.
     */
    final class BalanceCallback extends Lambda implements Function2 {
        BalanceCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Wallet wallet = (Wallet) obj;
            SmartError smartError = (SmartError) obj2;
            if (TransferCreditActivity.this.isFinishing() || TransferCreditActivity.this.isDestroyed()) {
                return Unit.INSTANCE;
            }
            if (smartError != null) {
                TransferCreditActivity.showError(TransferCreditActivity.this, smartError, "Account Balance");
            } else {
                TransferCreditActivity transferCreditActivity = TransferCreditActivity.this;
                int i2 = TransferCreditActivity.DEFAULT_CODE;
                transferCreditActivity.getClass();
                // Stores the raw balance and shows it with US digit grouping and at most three
                // fraction digits; for example, 12345.5 is shown as "Your available account
                // balance is 12,345.5 Cent".
                if (wallet != null) {
                    transferCreditActivity.balance = wallet.getBalance();
                    ((TransferCreditBinding) transferCreditActivity.getBinding()).availableBalance.setText(new StringBuilder("Your available account balance is ").append(NumberFormat.getNumberInstance(Locale.US).format(wallet.getBalance())).append(" Cent").toString());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
