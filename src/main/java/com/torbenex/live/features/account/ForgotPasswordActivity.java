/*
 * Drives a password-reset screen that first asks for a username, then for a reset token and a new
 * password typed twice. getViews inflates the layout into a ForgotPasswordBinding and throws if
 * any required view is absent. onCreate wires click handlers onto that binding and sets up the
 * toolbar. setLoading switches which of the two groups of controls is visible. The two static
 * helpers show a success or error dialog on a given activity, and the success path moves the
 * screen to the token step by calling setLoading(false). The view model is built lazily from the
 * activity's own store, factory and creation extras.
 */
package com.torbenex.live.features.account;

import app.views.ViewLookup;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listeners.KingClickListener;
import app.error.SmartError;
import extensions.ViewExtensions;
import app.chat2.ToolbarController;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.common.ActionClickListener;
import app.ui.common.SimpleDialogFragment;

import account.ui.BaseForgotPasswordActivity;
import account.ui.ForgotPasswordProgressHandler;
import account.ui.ForgotPasswordSubmitHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.account.vm.AccountViewModel;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ForgotPasswordActivity extends BaseForgotPasswordActivity {
    
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Resolves the AccountViewModel on its first getValue() call through the three providers
     * below, so the instance is kept in this activity's ViewModelStore and survives configuration
     * changes.
     */
    public final ViewModelLazy viewModel;
    
    public ForgotPasswordActivity() {
        super();
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountViewModel.class), new StoreProvider(this), new FactoryProvider(this), new ExtrasProvider(this));
    }
    
    @Override
    public final ViewBinding getViews() {
        // Inflates with no parent and without attaching, so root is the layout's own top view; the
        // later cast to CoordinatorLayout requires that top view to be one.
        View root = getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false);
        // i always holds the ID of the view being looked up, so a null lookup drops out of the
        // nesting with that ID still set; for example, a layout lacking button_update leaves i at
        // R.id.button_update, and the exception names that resource.
        int i = R.id.button_reset;
        Button button = (Button) ViewLookup.findChildViewById(root, R.id.button_reset);
        if (button != null) {
            i = R.id.button_update;
            Button button1 = (Button) ViewLookup.findChildViewById(root, R.id.button_update);
            if (button1 != null) {
                i = R.id.forget_password;
                TextView textView = (TextView) ViewLookup.findChildViewById(root, R.id.forget_password);
                if (textView != null) {
                    i = R.id.icon;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(root, R.id.icon);
                    if (imageView != null) {
                        i = R.id.input_confirm_password;
                        EditText editText = (EditText) ViewLookup.findChildViewById(root, R.id.input_confirm_password);
                        if (editText != null) {
                            i = R.id.input_password;
                            EditText editText1 = (EditText) ViewLookup.findChildViewById(root, R.id.input_password);
                            if (editText1 != null) {
                                i = R.id.input_token;
                                EditText editText2 = (EditText) ViewLookup.findChildViewById(root, R.id.input_token);
                                if (editText2 != null) {
                                    i = R.id.input_username;
                                    EditText editText3 = (EditText) ViewLookup.findChildViewById(root, R.id.input_username);
                                    if (editText3 != null) {
                                        i = R.id.layout_confirm_password;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.layout_confirm_password);
                                        if (textInputLayout != null) {
                                            i = R.id.layout_password;
                                            TextInputLayout textInputLayout1 = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.layout_password);
                                            if (textInputLayout1 != null) {
                                                i = R.id.layout_token;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.layout_token);
                                                if (textInputLayout2 != null) {
                                                    i = R.id.layout_username;
                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.layout_username);
                                                    if (textInputLayout3 != null) {
                                                        i = R.id.merchantPanel;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChildViewById(root, R.id.merchantPanel);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.resend;
                                                            TextView textView1 = (TextView) ViewLookup.findChildViewById(root, R.id.resend);
                                                            if (textView1 != null) {
                                                                i = R.id.reset_message;
                                                                TextView textView2 = (TextView) ViewLookup.findChildViewById(root, R.id.reset_message);
                                                                if (textView2 != null) {
                                                                    i = R.id.toolbar;
                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
                                                                    if (materialToolbar != null) {
                                                                        // The icon and merchantPanel views must exist but
                                                                        // are not passed to the binding. The argument order
                                                                        // alone maps the four EditTexts and the four
                                                                        // TextInputLayouts to their binding fields, since
                                                                        // each group shares one type and a swapped pair
                                                                        // would still compile.
                                                                        return new ForgotPasswordBinding(((CoordinatorLayout)root), button, button1, textView, editText, editText1, editText2, editText3, textInputLayout, textInputLayout1, textInputLayout2, textInputLayout3, textView1, textView2, materialToolbar);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the integer ID into
        // its readable resource name for the message.
        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every getBinding() use below casts to ForgotPasswordBinding, the type getViews builds,
        // so a layout change has to keep both in step.
        super.onCreate(savedInstanceState);
        
        ((ForgotPasswordBinding) getBinding()).buttonReset.setOnClickListener(new ActionClickListener(1, this));
        
        // resend and forgetPassword go through the ViewExtensions.onClick helper while the two
        // buttons get plain listeners; each handler is given this activity.
        ViewExtensions.onClick(((ForgotPasswordBinding) getBinding()).resend, new ForgotPasswordSubmitHandler(this));
        ((ForgotPasswordBinding) getBinding()).buttonUpdate.setOnClickListener(new KingClickListener(3, this));
    
        ViewExtensions.onClick(((ForgotPasswordBinding) getBinding()).forgetPassword, new ForgotPasswordProgressHandler(this));
    
        MaterialToolbar tl = ((ForgotPasswordBinding) getBinding()).toolbar;
        // Throws if the binding's toolbar field is null, rather than passing null on into
        // setupToolbar.
        Intrinsics.checkNotNullExpressionValue(tl, "views.toolbar");
        // setupToolbar returns a controller, and the title and home button are then set through it
        // on this toolbar.
        ToolbarController toolbarController = setupToolbar(tl);
        toolbarController.setTitle(R.string.title_forgot_password);
        toolbarController.setHomeButtonEnabled(true);
    }
    
    /**
     * Hands the activity's default ViewModelProvider.Factory to ViewModelLazy when it first builds
     * the view model.
     */
    private static final class FactoryProvider extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public FactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Hands over the activity's ViewModelStore, which scopes the AccountViewModel to this
     * activity.
     */
    private static final class StoreProvider extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public StoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
    }

    /**
     * Hands over the activity's default CreationExtras, which are passed to the factory when the
     * view model is created.
     */
    private static final class ExtrasProvider extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public ExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
    
    /**
     * Shows the username field and reset button when true, the token and new password
     * controls otherwise.
     */
    public final void setLoading(boolean loading) {
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).usernameLayout, loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).buttonReset, loading);
        // The resend link, reset message, token, password and confirm layouts, update button and
        // forgetPassword link all take the opposite value, so only one group shows at a time;
        // setLoading(false), for example, hides usernameLayout and buttonReset and shows the other
        // seven.
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).resend, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).resetMessage, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).layoutToken, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).layoutPassword, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).layoutConfirmPassword, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).buttonUpdate, !loading);
        ViewExtensions.setVisible(((ForgotPasswordBinding) getBinding()).forgetPassword, !loading);
    }
    
    /**
     * Only a non-null msg shows the success dialog and then calls setLoading(false), which moves
     * the screen to the token step; a null msg leaves both the dialog and the layout untouched.
     */
    public static final void showSuccessDialog(ForgotPasswordActivity activity, String msg, String title) {
        if (msg != null) {
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, title, msg, "ok", 16).showIn(activity);
            activity.setLoading(false);
        }
    }
    
    /**
     * error is dereferenced at once, so a null SmartError throws before any dialog is built.
     */
    public static final void showErrorDialog(ForgotPasswordActivity activity, SmartError error, String title) {
        // A host lookup failure counts as having no network: the title and message are both
        // replaced by the no-internet strings, whatever the caller passed.
        if (error.error instanceof UnknownHostException) {
            title = activity.getString(R.string.title_no_internet);
        }
        // For any other error the caller's title is kept, and a null title makes this check throw.
        Intrinsics.checkNotNullExpressionValue(title, "if (error.hostError) get…e_no_internet) else title");
        
        String message = error.error instanceof UnknownHostException ? activity.getString(R.string.message_no_internet) : error.message;
        // Example: a non-network error whose message is null shows the fixed fallback text, while
        // one with a message set shows that message as it is.
        if (message == null) {
            message = "Something went wrong Please try again!";
        }
        
        new SimpleDialogFragment(R.drawable.ic_error, title, message, "OK", 16).showIn(activity);
    }
}
