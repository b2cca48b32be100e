/*
 * Runs the sign-up screen. It collects the form fields, checks that each required one is filled,
 * and sends them to the AccountViewModel as a Register event. Replies come back from the same view
 * model as AuthEvent values. These either mark a field's error, open a no-internet or crash
 * screen, or, on a success with a non-null result, hand off to RegisterEventHandler and close this
 * screen. A Firebase dynamic link is passed to RegisterDeepLinkHandler while a stored preference
 * flag is unset, and the country picker sets a flag that the submit check reads.
 */
package com.torbenex.live.features.account

import com.torbenex.live.features.web.WebActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.viewModels
import account.ui.AuthEvent
import account.ui.RegisterBaseActivity
import account.ui.RegisterDeepLinkHandler
import account.ui.RegisterEventHandler
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torbenex.live.R
import com.torbenex.live.databinding.ActivityRegisterBinding
import com.torbenex.live.features.account.vm.AccountViewModel
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.settings.FeedbackActivity
import extensions.hide
import extensions.show
import extensions.string
import app.image3.ImageHelpers.Companion.applyLinkSpans
import app.files.toStringOrEmpty

/**
 * RegisterActivity is responsible for handling user registration.
 * It uses ViewModel to interact with authentication logic and updates the UI accordingly.
 */
class RegisterActivity : RegisterBaseActivity<ActivityRegisterBinding>() {

    /**
     * Becomes true on the first country change callback and is never cleared. Until then, submit
     * treats the country as empty even if the picker already shows a default name.
     */
    private var countrySelected = false
    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val viewModel: AccountViewModel by viewModels()

    override fun getViews(): ActivityRegisterBinding {

        // Inflates a new binding on each call, with no parent view.
        return ActivityRegisterBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are the activity's own private preferences, so the flag read below belongs to this
        // activity alone.
        val sharedPreferences = getPreferences(MODE_PRIVATE)
        val INSTALL_REFERRER_KEY = "checkedInstallReferrer"
        // The dynamic link lookup runs only while the flag reads false, and false is also the
        // default when the key has never been written.
        if (!sharedPreferences.getBoolean(INSTALL_REFERRER_KEY, false)) {
            // Handle deep link
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this) {
                    // Runs only when the lookup succeeds. The listener is bound to this activity,
                    // so it is removed once the activity stops.
                    RegisterDeepLinkHandler(this).invoke(it)
                }
        }

        // Start collecting events from ViewModel
        observeViewEvents(viewModel) { event ->
            when (event) {
                // A failed registration is shown, and only a registered user counts as success.
                is AuthEvent.Failure -> showError(event.error)
                is AuthEvent.Success -> if (event.result != null) {
                    // A success whose result is null falls through this branch silently, leaving
                    // the form open with no message.
                    Toast.makeText(this@RegisterActivity, R.string.register_complete, Toast.LENGTH_SHORT).show()
                    // A new account is activated with the mailed code before it logs in
                    RegisterEventHandler(this).invoke(event)
                    // Finishing removes the registration screen from the back stack, so Back from
                    // the activation screen does not return here.
                    finish()
                }

                is AuthEvent.ErrorEmailAlreadyExistsInUse -> {
                    // Rejections from the view model land on the matching field, with the same
                    // error icon the local checks below use.
                    binding.createAccountEmailTextInputLayout.error =
                        getString(R.string.email_address_is_already_in_use_by_another_account)
                    binding.createAccountEmailTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorPasswordWeak -> {
                    binding.createAccountPasswordTextInputLayout.error =
                        getString(R.string.password_should_be_at_least_6_characters)
                    binding.createAccountPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorPasswordsDontMatch -> {
                    binding.createAccountConfirmPasswordTextInputLayout.error =
                        getString(R.string.password_and_confirmation_password_do_not_match)
                    binding.createAccountConfirmPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorNetworkIssue -> {
                    // Neither this branch nor the generic error finishes the activity, so going
                    // back returns to the filled form.
                    startActivity(Intent(this@RegisterActivity, NoInternetActivity::class.java))
                }

                is AuthEvent.ErrorGeneric -> {
                    startActivity(Intent(this@RegisterActivity, CrashActivity::class.java))
                }

                else -> Unit
            }
        }

        try {
            // Both calls pass the same text view, each with a different clickable part string and
            // its own tap action.
            applyLinkSpans(
                "#e48174",
                binding.createAccountInfoTextView,
                getString(R.string.clickable_part_1)
            ) {
                // Open the terms and conditions activity
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                // The page address travels under EXTRA_DATA, while the screen title uses the
                // literal key titleValue.
                intent.putExtra(WebActivity.EXTRA_DATA, "https://admin.service.example/terms-and-condition")
                intent.putExtra("titleValue", "Terms And Conditions")
                startActivity(intent)
            }

            applyLinkSpans(
                "#e48174",
                binding.createAccountInfoTextView,
                getString(R.string.clickable_part_2)
            ) {
                // Open the privacy policy activity
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                intent.putExtra(WebActivity.EXTRA_DATA, "https://admin.service.example/privacy-policy")
                intent.putExtra("titleValue", "Privacy Policy")
                startActivity(intent)
            }
        } catch (e: Exception) {
            // The clickable links are optional; failures are ignored
        }

        // Open the country picker when the selected country is tapped
        binding.selectedCountryWrapper.setOnClickListener {
            // Tapping anywhere on the wrapper row opens the same dialog as the picker itself.
            binding.createAccountCountrySpinner1.launchCountrySelectionDialog()
        }

        // Listener for country selection
        binding.createAccountCountrySpinner1.setOnCountryChangeListener {
            countrySelected = true
            binding.countryErrorMessage.visibility = View.GONE
        }

        // Set listener for the register button
        bindDebouncedClicks(binding.createAccountSignUpButton) onClick@{
            // Retrieve user input data
            val username = binding.createAccountUserNameEditText.string()
            val email = binding.createAccountEmailEditText.string()
            val password = binding.createAccountPasswordEditText.string()
            val confirmPassword = binding.createAccountConfirmPasswordEditText.string()

            // Find the checked gender button among the group's children
            val genderGroup = binding.createAccountGenderRadioGroup
            // checkedRadioButtonId is -1 when nothing is checked, which normally matches no child
            // id, so checkedButton stays null.
            val checkedId = genderGroup.checkedRadioButtonId
            var checkedButton: RadioButton? = null
            for (index in 0 until genderGroup.childCount) {
                // Every child is cast to RadioButton, so the group may hold radio buttons only;
                // any other view type would throw here.
                val child = genderGroup.getChildAt(index) as RadioButton
                if (child.id == checkedId) {
                    checkedButton = child
                    break
                }
            }
            // With no checked button, the let yields null, which goes through toStringOrEmpty. The
            // check below treats an empty sex as no choice made.
            val sex = checkedButton?.let { it.text.toString() }.toStringOrEmpty()

            // For example, a user who never touches the picker gets an empty country here and is
            // stopped by the country check, whatever name the picker displays.
            val country = if (countrySelected) binding.createAccountCountrySpinner1.selectedCountryName.toString() else ""
            // The referral is optional and is sent as typed, even when empty.
            val referral = binding.createAccountReferrerIdEditText.string()

            // Validate that no field is left blank
            if (username.isEmpty()) {
                // Checks run in the order username, email, sex, country, password, confirmation,
                // and return at the first empty field. Only one new error appears per tap, and
                // fields that passed have their earlier error cleared.
                binding.createAccountUserNameTextInputLayout.error = "Username is required!"
                binding.createAccountUserNameTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                binding.createAccountUserNameTextInputLayout.error = null // Reset error if field is valid
            }
            if (email.isEmpty()) {
                binding.createAccountEmailTextInputLayout.error = "Email is required!"
                binding.createAccountEmailTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                binding.createAccountEmailTextInputLayout.error = null // Reset error if field is valid
            }
            if (sex.isEmpty()) {
                binding.radioButtonErrorMessage.visibility = View.VISIBLE
                return@onClick
            } else {
                binding.radioButtonErrorMessage.visibility = View.GONE
            }

            if (country.isEmpty()) {
                binding.countryErrorMessage.show()
                return@onClick
            } else {
                binding.countryErrorMessage.hide()
            }

            // This handler checks neither the password's length nor whether both entries match.
            // Those cases appear only when the view model sends ErrorPasswordWeak or
            // ErrorPasswordsDontMatch.
            if (password.isEmpty()) {
                binding.createAccountPasswordTextInputLayout.error = "Password is requires!"
                binding.createAccountPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                binding.createAccountPasswordTextInputLayout.error = null // Reset error if field is valid
            }

            // Validate that the confirmation password is filled in
            if (confirmPassword.isEmpty()) {
                // The confirmation is checked last, so an empty confirmation only shows once every
                // other field is filled.
                binding.createAccountConfirmPasswordTextInputLayout.error = "Password is requires!"
                binding.createAccountConfirmPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                binding.createAccountConfirmPasswordTextInputLayout.error = null // Reset error if field is valid
            }

            // Send registration data to ViewModel
            viewModel.onEvent(
                AuthEvent.Register(
                    username,
                    email,
                    password,
                    confirmPassword,
                    sex,
                    country,
                    referral
                )
            )
        }
    }

}
