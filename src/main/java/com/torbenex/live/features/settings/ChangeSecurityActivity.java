/*
 * Drives a security-question change form. getViews inflates the layout and looks up the button,
 * the new answer field and its layout, a Spinner for the new question, a TextView for the current
 * question, the scroller, the answer field and its layout, and the toolbar. onCreate titles the
 * toolbar and shows the current question of the user held in pref. It then fills the spinner from
 * a string-array resource and sends button clicks to a ChangeSecuritySubmitHandler.
 * SettingsViewModel is held lazily, fed by nested providers for store, factory and extras.
 */
package com.torbenex.live.features.settings;

import lookup.ViewLookup;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.settings.ChangeSecurityBaseActivity;
import app.settings.ChangeSecuritySubmitHandler;
import app.chat2.ToolbarController;
import app.ui.binding.ActivityChangeSecurityBinding;
import androidx.viewbinding.ViewBindings;
import app.model3.User2;
import session.SessionStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import extensions.ViewExtensions;

import androidx.viewbinding.ViewBinding;

public final class ChangeSecurityActivity extends ChangeSecurityBaseActivity {
    public static final int defaultValue = 0;

    /**
     * Must be set before onCreate runs; onCreate throws if it is still null.
     */
    public SessionStore pref;

    /**
     * Set in the constructor; the SettingsViewModel is built on first read into this activity's
     * ViewModelStore.
     */
    public final ViewModelLazy<SettingsViewModel> viewModel;

    // Inflates the layout and binds its views; a missing required view fails with its resource name.
    @Override
    public final ViewBinding getViews() {
        boolean attachToRoot = false;
        // Detached inflation; the root must be a CoordinatorLayout for the cast on the success
        // path.
        View view = getLayoutInflater().inflate(R.layout.activity_change_security_settings, null, attachToRoot);
        // Lookups run in this order: button, new answer pair, new question spinner, old question
        // text, scroller, answer pair, toolbar, each storing its id first. So if
        // R.id.oldSecurityQuestion is missing, four lookups pass and the throw names that id. A
        // view found under the right id but of another type fails its cast with ClassCastException
        // instead.
        int id = R.id.button_change;
        AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(view, id);
        if (appCompatButton == null) {
        } else {
            id = R.id.newSecurityAnswerLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildViewById(view, id);
            if (textInputLayout == null) {
            } else {
                id = R.id.newSecurityAnswerTextInput;
                EditText editText = (EditText) ViewLookup.findChildViewById(view, id);
                if (editText == null) {
                } else {
                    id = R.id.newSecurityQuestion;
                    Spinner spinner = (Spinner) ViewLookup.findChildViewById(view, id);
                    if (spinner == null) {
                    } else {
                        id = R.id.oldSecurityQuestion;
                        TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                        if (textView == null) {
                        } else {
                            id = R.id.scroller;
                            NestedScrollView nestedScrollView =
                                        (NestedScrollView) ViewLookup.findChildViewById(view, id);
                            if (nestedScrollView == null) {
                            } else {
                                id = R.id.securityAnswerLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewLookup.findChildViewById(view, id);
                                if (textInputLayout2 == null) {
                                } else {
                                    id = R.id.securityAnswerTextInput;
                                    EditText editText2 = (EditText) ViewLookup.findChildViewById(view, id);
                                    if (editText2 == null) {
                                    } else {
                                        id = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, id);
                                        if (materialToolbar == null) {
                                        } else {
                                            return new ActivityChangeSecurityBinding((CoordinatorLayout) view, appCompatButton, editText, spinner, textView, editText2, materialToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        MaterialToolbar toolbar = ((ActivityChangeSecurityBinding) getBinding()).toolbar;
        
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        // The controller returned by setupToolbar carries both the title and the home-button
        // setting.
        ToolbarController toolbarHelper = setupToolbar(toolbar);
        
        toolbarHelper.setTitle(R.string.change_security_question);
        toolbarHelper.setHomeButtonEnabled(true);
        TextView oldSecurityQuestion = ((ActivityChangeSecurityBinding) getBinding()).oldSecurityQuestion;
        User2 userInfo = null;
        
        // The session store is injected after construction; using it earlier is an error.
        SessionStore pref = this.pref;
        if(pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            // If the call above returns instead of throwing, throw null raises a
            // NullPointerException, so the else branch is the only path that continues.
            throw null;
        } else {
            userInfo = pref.getUser();
            // getUser may return null; setText(null) then leaves the current-question view empty,
            // because TextView treats null as empty text.
            oldSecurityQuestion.setText(userInfo != null ? userInfo.getQuestion() : null);
            ((ActivityChangeSecurityBinding) getBinding()).newSecurityQuestion.setPopupBackgroundResource(R.drawable.spinner);
            // createFromResource fills the adapter from the security_question string array, and
            // the platform dropdown item layout draws the closed spinner.
            ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(this, R.array.security_question, android.R.layout.simple_spinner_dropdown_item);
            Intrinsics.checkNotNullExpressionValue(spinnerArrayAdapter, "createFromResource(\n    \u2026r_dropdown_item\n        )");
            
            // Only the popup rows use this layout. Because no field id is given, ArrayAdapter
            // needs the layout's root to be a TextView, or it throws IllegalStateException when a
            // row is built.
            spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_security_question_item);
            ((ActivityChangeSecurityBinding) getBinding()).newSecurityQuestion.setAdapter(spinnerArrayAdapter);
            // Clicks go to a ChangeSecuritySubmitHandler holding this activity, and the listener
            // is registered only after the spinner has its adapter.
            ViewExtensions.onClick(((ActivityChangeSecurityBinding) getBinding()).button, new ChangeSecuritySubmitHandler(this));
        }
    }

    public ChangeSecurityActivity() {
        final ComponentActivity componentActivity = this;
        // Provider names resolve to this class's nested types ahead of any same-named package
        // types; none of them runs until viewModel is first read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(componentActivity), new ViewModelFactoryProvider(componentActivity), new ExtrasProvider(componentActivity));
    }

    // Supplies the activity's default ViewModel factory to the lazy view model.
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            // Arity 0 matches Function0.
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // Fetched on each invoke, when ViewModelLazy builds the view model.
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }

    // Supplies the activity's ViewModelStore to the lazy view model.
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // This is the activity's own store, which keeps the view model across configuration
            // changes.
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    // Supplies the activity's default creation extras to the lazy view model.
    public static final class ExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // The default extras include the launching intent's extras for the factory to use.
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
