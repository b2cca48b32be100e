/*
 * Runs the sign-in screen. getViews inflates the login layout into a LoginBinding and throws
 * naming the first missing view. onCreate wires the login, create-account, forgot-password and
 * activation controls to their handlers. If a remembered credential record exists in the session
 * store under the rememberme key, it fills the username and password fields and the remember
 * checkbox from it. It then requests a Firebase Cloud Messaging token with a completion listener
 * and subscribes a LoginEventHandler to the lazily created AccountViewModel's events. The session
 * store is read through getPreferences, which throws if the field was never assigned.
 */
package com.torbenex.live.features.account;

import app.views.ViewLookup;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import account.ui.LoginBaseActivity;
import account.ui.LoginEventHandler;
import account.ui.LoginSubmitAction;
import account.ui.LoginToActivationAction;
import account.ui.OpenForgotPasswordHandler;
import account.ui.OpenRegisterHandler;
import account.ui.UserCredentials;

import app.listeners.CompleteListener;
import app.ui.binding.LoginBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torbenex.live.R;
import com.torbenex.live.features.account.vm.AccountViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import session.SessionStore;

public final class LoginActivity extends LoginBaseActivity {
    
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Both start as empty strings rather than null, so reading them before any input gives "".
     */
    public String username = "";
    public String password = "";
    /**
     * Built lazily from the activity's store, factory and extras; the first getValue(), in
     * onCreate, creates the instance or fetches it from the store.
     */
    public final ViewModelLazy viewModel;
    
    /**
     * Not assigned anywhere in this class; it must be set before onCreate reaches the remember-me
     * lookup, or getPreferences throws.
     */
    public SessionStore preferences;
    /**
     * Starts as an empty string, set in the constructor rather than at the declaration.
     */
    public String token;
    
    public LoginActivity() {
        super();
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountViewModel.class), new StoreProvider(this), new FactoryProvider(this), new ExtrasProvider(this));
        token = "";
    }
    
    @Override
    public final ViewBinding getViews() {
        // Inflated without attaching, so root is the layout's top view and must be a ScrollView
        // for the cast when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // i tracks the ID being checked so that a null lookup reports that view; if
        // loginPasswordEditText is absent, for example, i equals R.id.loginPasswordEditText when
        // the nesting exits.
        int i = R.id.button_remember;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewLookup.findChildViewById(root, R.id.button_remember);
        if (checkBox != null) {
            i = R.id.createAccountButton;
            AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.createAccountButton);
            if (appCompatButton != null) {
                i = R.id.forgotPassword;
                TextView textView = (TextView) ViewLookup.findChildViewById(root, R.id.forgotPassword);
                if (textView != null) {
                    i = R.id.logInLogoImageView;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(root, R.id.logInLogoImageView);
                    if (imageView != null) {
                        i = R.id.loginButton;
                        AppCompatButton appCompatButton1 = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.loginButton);
                        if (appCompatButton1 != null) {
                            i = R.id.loginOfflineRadioButton;
                            MaterialCheckBox checkBox1 = (MaterialCheckBox) ViewLookup.findChildViewById(root, R.id.loginOfflineRadioButton);
                            if (checkBox1 != null) {
                                i = R.id.loginPasswordEditText;
                                EditText editText = (EditText) ViewLookup.findChildViewById(root, R.id.loginPasswordEditText);
                                if (editText != null) {
                                    i = R.id.loginPasswordTextInputLayout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.loginPasswordTextInputLayout);
                                    if (textInputLayout != null) {
                                        i = R.id.loginRadioGroup;
                                        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(root, R.id.loginRadioGroup);
                                        if (linearLayout != null) {
                                            i = R.id.loginUserNameEditText;
                                            EditText editText1 = (EditText) ViewLookup.findChildViewById(root, R.id.loginUserNameEditText);
                                            if (editText1 != null) {
                                                i = R.id.loginUserNameTextInputLayout;
                                                TextInputLayout textInputLayout1 = (TextInputLayout) ViewLookup.findChildViewById(root, R.id.loginUserNameTextInputLayout);
                                                if (textInputLayout1 != null) {
                                                    i = R.id.tvActiveAccount;
                                                    TextView textView1 = (TextView) ViewLookup.findChildViewById(root, R.id.tvActiveAccount);
                                                    if (textView1 != null) {
                                                        // logInLogoImageView and loginRadioGroup must exist
                                                        // but are not passed on. The two checkboxes, two
                                                        // buttons, two EditTexts and two TextInputLayouts
                                                        // share types in pairs, so the argument order alone
                                                        // maps each one to its field.
                                                        return new LoginBinding(((ScrollView)root), checkBox, appCompatButton, textView, appCompatButton1, checkBox1, editText, textInputLayout, editText1, textInputLayout1, textView1);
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
        // Reached only after a null lookup; the resource name makes the missing view identifiable.
        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every binding access below casts getBinding() to LoginBinding, matching what getViews
        // returns.
        super.onCreate(savedInstanceState);
        
        AppCompatButton button = ((LoginBinding) getBinding()).loginButton;
        Intrinsics.checkNotNullExpressionValue(button, "views.loginButton");
        // Each of the four clickable views goes to the base class's bindDebouncedClicks with its
        // handler; the null checks before each call throw early, naming the binding field, if a
        // view is missing.
        bindDebouncedClicks(button, new LoginSubmitAction(this));
    
        button = ((LoginBinding) getBinding()).createAccountButton;
        Intrinsics.checkNotNullExpressionValue(button, "views.createAccountButton");
        bindDebouncedClicks(button, new OpenRegisterHandler(this));
    
        TextView view = ((LoginBinding) getBinding()).forgotPassword;
        Intrinsics.checkNotNullExpressionValue(view, "views.forgotPassword");
        bindDebouncedClicks(view, new OpenForgotPasswordHandler(this));

        view = ((LoginBinding) getBinding()).tvActiveAccount;
        Intrinsics.checkNotNullExpressionValue(view, "views.tvActiveAccount");
        bindDebouncedClicks(view, new LoginToActivationAction(this));
        
        // The stored UserCredentials record is fetched again for each use, four reads in all; a
        // record whose rememberMe is null passes this test but makes the checkNotNull below throw.
        if ((UserCredentials) getPreferences().prefStore.get(UserCredentials.class, null, "rememberme") != null) {
            ((LoginBinding) getBinding()).loginUserNameEditText.setText(((UserCredentials) getPreferences().prefStore.get(UserCredentials.class, null, "rememberme")).username);
            ((LoginBinding) getBinding()).loginPasswordEditText.setText(((UserCredentials) getPreferences().prefStore.get(UserCredentials.class, null, "rememberme")).password);

            MaterialCheckBox activate = ((LoginBinding) getBinding()).buttonRemember;
            Boolean remember = ((UserCredentials) getPreferences().prefStore.get(UserCredentials.class, null, "rememberme")).rememberMe;
            Intrinsics.checkNotNull(remember);
            activate.setChecked(remember);
        }
        
        // Request the messaging token
        Task tokenTask = FirebaseMessaging.getInstance().getToken();
        // The listener runs when the token Task completes, whether it succeeded or failed.
        tokenTask.addOnCompleteListener(new CompleteListener(9, this));
        // The first viewModel.getValue() in the class, so the AccountViewModel is created or taken
        // from the store here, after the views are wired.
        observeViewEvents((AccountViewModel)(viewModel.getValue()), new LoginEventHandler(this));
    }
    
    /**
     * Returns the session store, or throws UninitializedPropertyAccessException naming pref when
     * the field was never assigned; the throw null after that call is never reached.
     */
    public final SessionStore getPreferences() {
        SessionStore pref = this.preferences;
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
    
        return pref;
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
     * Hands over the activity's default CreationExtras for the factory to use when the view model
     * is created.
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
}
