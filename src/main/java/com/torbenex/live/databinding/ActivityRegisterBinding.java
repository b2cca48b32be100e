/*
 * Inflates activity_register without a parent and binds it: bind looks up sixteen ids in array
 * order into a views array, throws a NullPointerException naming the first one it cannot find, and
 * otherwise passes the found views, each cast by its array index, to the private constructor along
 * with the root cast to ScrollView. The binding keeps every view in a public final field for the
 * registration form's code to read.
 */
package com.torbenex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torbenex.live.R;

/**
 * View binding of activity_register (the registration form of RegisterActivity).
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The layout's root, which must be a ScrollView for the cast in bind to succeed; getRoot
     * returns it as a plain View.
     */
    public final ScrollView rootView;
    /**
     * Confirm password, email, password and user name each get both an EditText and a
     * TextInputLayout field, while the referrer id has only an EditText.
     */
    public final EditText createAccountConfirmPasswordEditText;
    public final TextInputLayout createAccountConfirmPasswordTextInputLayout;
    public final CountryCodePicker createAccountCountrySpinner1;
    public final EditText createAccountEmailEditText;
    public final TextInputLayout createAccountEmailTextInputLayout;
    public final RadioGroup createAccountGenderRadioGroup;
    public final TextView createAccountInfoTextView;
    public final EditText createAccountPasswordEditText;
    public final TextInputLayout createAccountPasswordTextInputLayout;
    public final EditText createAccountReferrerIdEditText;
    public final AppCompatButton createAccountSignUpButton;
    public final EditText createAccountUserNameEditText;
    public final TextInputLayout createAccountUserNameTextInputLayout;
    public final TextView countryErrorMessage;
    public final TextView radioButtonErrorMessage;
    public final LinearLayout selectedCountryWrapper;

    /**
     * Private, so bind is the only way to build it; the parameters follow field order, which is
     * also the order of the ids array in bind.
     */
    private ActivityRegisterBinding(ScrollView rootView, EditText createAccountConfirmPasswordEditText,
            TextInputLayout createAccountConfirmPasswordTextInputLayout, CountryCodePicker createAccountCountrySpinner1,
            EditText createAccountEmailEditText, TextInputLayout createAccountEmailTextInputLayout,
            RadioGroup createAccountGenderRadioGroup, TextView createAccountInfoTextView,
            EditText createAccountPasswordEditText, TextInputLayout createAccountPasswordTextInputLayout,
            EditText createAccountReferrerIdEditText, AppCompatButton createAccountSignUpButton,
            EditText createAccountUserNameEditText, TextInputLayout createAccountUserNameTextInputLayout,
            TextView countryErrorMessage, TextView radioButtonErrorMessage, LinearLayout selectedCountryWrapper) {
        this.rootView = rootView;
        this.createAccountConfirmPasswordEditText = createAccountConfirmPasswordEditText;
        this.createAccountConfirmPasswordTextInputLayout = createAccountConfirmPasswordTextInputLayout;
        this.createAccountCountrySpinner1 = createAccountCountrySpinner1;
        this.createAccountEmailEditText = createAccountEmailEditText;
        this.createAccountEmailTextInputLayout = createAccountEmailTextInputLayout;
        this.createAccountGenderRadioGroup = createAccountGenderRadioGroup;
        this.createAccountInfoTextView = createAccountInfoTextView;
        this.createAccountPasswordEditText = createAccountPasswordEditText;
        this.createAccountPasswordTextInputLayout = createAccountPasswordTextInputLayout;
        this.createAccountReferrerIdEditText = createAccountReferrerIdEditText;
        this.createAccountSignUpButton = createAccountSignUpButton;
        this.createAccountUserNameEditText = createAccountUserNameEditText;
        this.createAccountUserNameTextInputLayout = createAccountUserNameTextInputLayout;
        this.countryErrorMessage = countryErrorMessage;
        this.radioButtonErrorMessage = radioButtonErrorMessage;
        this.selectedCountryWrapper = selectedCountryWrapper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent leaves the root unattached and without parent layout params, so the
     * caller must place it, for example through setContentView.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_register, null, false));
    }

    public static ActivityRegisterBinding bind(View root) {
        // Sixteen ids at indexes 0 to 15; each index is the slot its view takes in views and the
        // index used in the cast below, so createAccountGenderRadioGroup at index 5 becomes
        // views[5], cast to RadioGroup.
        int[] ids = {R.id.createAccountConfirmPasswordEditText, R.id.createAccountConfirmPasswordTextInputLayout,
                R.id.createAccountCountrySpinner1, R.id.createAccountEmailEditText, R.id.createAccountEmailTextInputLayout,
                R.id.createAccountGenderRadioGroup, R.id.createAccountInfoTextView, R.id.createAccountPasswordEditText,
                R.id.createAccountPasswordTextInputLayout, R.id.createAccountReferrerIdEditText,
                R.id.createAccountSignUpButton, R.id.createAccountUserNameEditText,
                R.id.createAccountUserNameTextInputLayout, R.id.countryErrorMessage, R.id.radioButtonErrorMessage,
                R.id.selectedCountryWrapper};
        View[] views = new View[ids.length];
        // Stops at the first id with no view: if only countryErrorMessage were absent, the first
        // thirteen lookups succeed and the fourteenth, index 13, throws with its resource name;
        // later ids are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the real view type or a ClassCastException is thrown here, after
        // every lookup has already succeeded.
        return new ActivityRegisterBinding((ScrollView) root, (EditText) views[0], (TextInputLayout) views[1],
                (CountryCodePicker) views[2], (EditText) views[3], (TextInputLayout) views[4], (RadioGroup) views[5],
                (TextView) views[6], (EditText) views[7], (TextInputLayout) views[8], (EditText) views[9],
                (AppCompatButton) views[10], (EditText) views[11], (TextInputLayout) views[12], (TextView) views[13],
                (TextView) views[14], (LinearLayout) views[15]);
    }
}
