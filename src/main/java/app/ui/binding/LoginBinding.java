/*
 * Holds the views of the login screen so callers reach them as typed fields instead of repeated
 * lookups. Nothing here inflates or finds views: whoever builds it passes every view to the
 * constructor, and getRoot hands back the scroll view that wraps them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_login (LoginActivity builds it in getViews).
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Public, so callers can use the ScrollView type directly; getRoot returns the same object
     * typed only as View.
     */
    public final ScrollView rootView;
    public final MaterialCheckBox buttonRemember;
    public final AppCompatButton createAccountButton;
    public final TextView forgotPassword;
    public final AppCompatButton loginButton;
    public final MaterialCheckBox loginOfflineRadioButton;
    public final EditText loginPasswordEditText;
    public final TextInputLayout loginPasswordTextInputLayout;
    public final EditText loginUserNameEditText;
    public final TextInputLayout loginUserNameTextInputLayout;
    public final TextView tvActiveAccount;

    /**
     * Stores each argument unchanged with no null checks, so a missing view only shows up later as
     * a NullPointerException where that field is used. Arguments are positional and several share
     * a type, so swapping two EditText or TextInputLayout arguments still compiles.
     */
    public LoginBinding(ScrollView rootView, MaterialCheckBox buttonRemember, AppCompatButton createAccountButton, TextView forgotPassword, AppCompatButton loginButton, MaterialCheckBox loginOfflineRadioButton, EditText loginPasswordEditText, TextInputLayout loginPasswordTextInputLayout, EditText loginUserNameEditText, TextInputLayout loginUserNameTextInputLayout, TextView tvActiveAccount) {
        this.rootView = rootView;
        this.buttonRemember = buttonRemember;
        this.createAccountButton = createAccountButton;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.loginOfflineRadioButton = loginOfflineRadioButton;
        this.loginPasswordEditText = loginPasswordEditText;
        this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
        this.loginUserNameEditText = loginUserNameEditText;
        this.loginUserNameTextInputLayout = loginUserNameTextInputLayout;
        this.tvActiveAccount = tvActiveAccount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
