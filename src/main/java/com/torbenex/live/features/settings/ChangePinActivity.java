/*
 * Drives a PIN-change form. getViews inflates the layout and looks up the change button, the
 * confirm, new and old PIN fields with their input layouts, the scroller and the toolbar, throwing
 * on the first one missing. onCreate titles the toolbar and enables its home button through the
 * ToolbarController from setupToolbar, then sends change-button clicks to a ChangePinSubmitHandler
 * built around this activity. SettingsViewModel is held lazily, fed by nested providers for the
 * store, the default factory and the creation extras.
 */
package com.torbenex.live.features.settings;

import lookup.ViewLookup;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.settings.ChangePinBaseActivity;
import app.settings.ChangePinSubmitHandler;
import app.chat2.ToolbarController;
import app.ui.binding.ActivityChangePinBinding;
import androidx.viewbinding.ViewBindings;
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

public final class ChangePinActivity extends ChangePinBaseActivity {
    public static final int defaultValue = 0;

    public SessionStore pref;

    /**
     * Created in the constructor; the SettingsViewModel is built on first read and kept in this
     * activity's ViewModelStore.
     */
    public final ViewModelLazy<SettingsViewModel> viewModel;

    // Inflates the layout and binds its views; a missing required view fails with its resource name.
    @Override
    public final ViewBinding getViews() {
        boolean attachToRoot = false;
        // A null parent and attachToRoot false give back the detached root, which the success path
        // casts to CoordinatorLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_change_pin, null, attachToRoot);
        // Nine lookups run in order: button, confirm pair, new pair, old pair, scroller, toolbar.
        // id is set before each one, so on a null result the fall-through throw names that view.
        // With R.id.toolbar absent, all eight earlier lookups pass and the message carries the
        // toolbar's resource name.
        int id = R.id.button_change;
        AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(view, id);
        if (appCompatButton == null) {
        } else {
            id = R.id.confirmPinLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildViewById(view, id);
            if (textInputLayout == null) {
            } else {
                id = R.id.confirmPinTextInput;
                EditText editText = (EditText) ViewLookup.findChildViewById(view, id);
                if (editText == null) {
                } else {
                    id = R.id.newPinLayout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewLookup.findChildViewById(view, id);
                    if (textInputLayout2 == null) {
                    } else {
                        id = R.id.newPinTextInput;
                        EditText editText2 = (EditText) ViewLookup.findChildViewById(view, id);
                        if (editText2 == null) {
                        } else {
                            id = R.id.oldPinLayout;
                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewLookup.findChildViewById(view, id);
                            if (textInputLayout3 == null) {
                            } else {
                                id = R.id.oldPinTextInput;
                                EditText editText3 = (EditText) ViewLookup.findChildViewById(view, id);
                                if (editText3 == null) {
                                } else {
                                    id = R.id.scroller;
                                    NestedScrollView nestedScrollView =
                                                (NestedScrollView) ViewLookup.findChildViewById(view, id);
                                    if (nestedScrollView == null) {
                                    } else {
                                        id = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, id);
                                        if (materialToolbar == null) {
                                        } else {
                                            return new ActivityChangePinBinding((CoordinatorLayout) view, appCompatButton, editText, editText2, editText3, materialToolbar);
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
        MaterialToolbar toolbar = ((ActivityChangePinBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");

        // The title and the home-button setting are both applied to the one controller that
        // setupToolbar returned for this toolbar.
        ToolbarController toolbarHelper = setupToolbar(toolbar);
        toolbarHelper.setTitle(R.string.change_pin);
        toolbarHelper.setHomeButtonEnabled(true);
        AppCompatButton button = ((ActivityChangePinBinding) getBinding()).button;
        // Button clicks go to a ChangePinSubmitHandler that holds this activity.
        ViewExtensions.onClick(button, new ChangePinSubmitHandler(this));
    }

    public ChangePinActivity() {
        final ComponentActivity componentActivity = this;
        // Provider names resolve to this class's nested types ahead of any same-named package
        // types; none of them is invoked until viewModel is first read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(componentActivity), new ViewModelFactoryProvider(componentActivity), new ExtrasProvider(componentActivity));
    }

    // Supplies the activity's default ViewModel factory to the lazy view model.
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        /**
         * Kept so that each provider call reads from this activity at the moment the view model is
         * built.
         */
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            // Arity 0, as Function0 takes no arguments.
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // Looked up on each invoke, not when the provider is created.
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
            // Returning the activity's own store keeps the view model across configuration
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
            // The default extras include the launching intent's extras, available to the factory
            // when it builds the view model.
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
