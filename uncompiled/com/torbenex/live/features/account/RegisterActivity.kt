package com.torbenex.live.features.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.viewModels
import account.ui.AuthEvent
import account.ui.RegisterBaseActivity
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.torbenex.live.R
import com.torbenex.live.databinding.ActivityRegisterBinding
import com.torbenex.live.features.account.vm.AccountViewModel
import extensions.hide
import extensions.show
import extensions.string
import ui.applyLinkSpans
import app.files.StringUtils

/**
 * RegisterActivity is responsible for handling user registration.
 * It uses ViewModel to interact with authentication logic and updates the UI accordingly.
 */
class RegisterActivity : RegisterBaseActivity<ActivityRegisterBinding>() {

    private var countrySelected = false
    private val viewModel: AccountViewModel by viewModels()

    override fun inflateViews(): ActivityRegisterBinding {

        return ActivityRegisterBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPreferences = getPreferences(MODE_PRIVATE)
        val INSTALL_REFERRER_KEY = "checkedInstallReferrer"
        // The invite-link lookup runs only while the "checkedInstallReferrer" flag in this
        // activity's private preferences is false; an absent key counts as false, so a first
        // launch always checks.
        if (!sharedPreferences.getBoolean(INSTALL_REFERRER_KEY, false)) {
            // Handle deep link
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener(this) {
                    // Binding the listener to this activity drops it when the activity stops, so a
                    // late result cannot touch a finished screen.
                    findAndStoreInviteCode(it)
                }
        }

        // Start collecting events from ViewModel
        observeEvents(viewModel) { event ->
            when (event) {
                is AuthEvent.Success -> {
                    Toast.makeText(this@RegisterActivity, R.string.register_complete, Toast.LENGTH_SHORT).show()
                    // Navigate to the main layout on success
                    startActivity(Intent(this@RegisterActivity, MainLayoutActivity::class.java))
                    // Finishing removes the registration screen from the back stack, so Back from
                    // the main screen does not return here.
                    finish()
                }

                is AuthEvent.ErrorEmailAlreadyExistsInUse -> {
                    views.createAccountEmailTextInputLayout.error =
                        getString(R.string.email_address_is_already_in_use_by_another_account)
                    views.createAccountEmailTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorPasswordWeak -> {
                    views.createAccountPasswordTextInputLayout.error =
                        getString(R.string.password_should_be_at_least_6_characters)
                    views.createAccountPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorPasswordsDontMatch -> {
                    views.createAccountConfirmPasswordTextInputLayout.error =
                        getString(R.string.password_and_confirmation_password_do_not_match)
                    views.createAccountConfirmPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                }

                is AuthEvent.ErrorNetworkIssue -> {
                    // This activity stays open underneath, so the typed form is still there when
                    // the user comes back.
                    startActivity(Intent(this@RegisterActivity, NoInternetActivity::class.java))
                }

                is AuthEvent.ErrorGeneric -> {
                    startActivity(Intent(this@RegisterActivity, CrashActivity::class.java))
                }

                else -> Unit
            }
        }

        // One try covers both spans: if the first call throws, the second link is never applied.
        try {
            applyLinkSpans(
                "#e48174",
                views.createAccountInfoTextView,
                getString(R.string.clickable_part_1)
            ) {
                // Open the terms and conditions activity
                val intent = Intent(this@RegisterActivity, FeedbackActivity::class.java)
                // Code 1 goes with the terms title and code 2 with the privacy title; keep each
                // number and its title in step.
                intent.putExtra("terms", 1)
                intent.putExtra("titleValue", "Terms And Conditions")
                startActivity(intent)
            }

            applyLinkSpans(
                "#e48174",
                views.createAccountInfoTextView,
                getString(R.string.clickable_part_2)
            ) {
                // Open the privacy policy activity
                val intent = Intent(this@RegisterActivity, FeedbackActivity::class.java)
                intent.putExtra("terms", 2)
                intent.putExtra("titleValue", "Privacy Policy")
                startActivity(intent)
            }
        } catch (e: Exception) {
            // The clickable links are optional; failures are ignored
        }

        // Open the country picker when the selected country is tapped
        views.selectedCountryWrapper.setOnClickListener {
            views.createAccountCountrySpinner1.launchCountrySelectionDialog()
        }

        // Listener for country selection
        views.createAccountCountrySpinner1.setOnCountryChangeListener {
            countrySelected = true
            views.countryErrorMessage.visibility = View.GONE
        }

        // Set listener for the register button
        views.createAccountSignUpButton.onClick {
            // Retrieve user input data
            val username = views.createAccountUserNameEditText.string()
            val email = views.createAccountEmailEditText.string()
            val password = views.createAccountPasswordEditText.string()
            val confirmPassword = views.createAccountConfirmPasswordEditText.string()

            // Find the checked gender button among the group's children
            val genderGroup = views.createAccountGenderRadioGroup
            // When nothing is checked, no child id matches this value, so checkedButton stays
            // null.
            val checkedId = genderGroup.checkedRadioButtonId
            var checkedButton: RadioButton? = null
            for (index in 0 until genderGroup.childCount) {
                // Every child of the group must be a RadioButton, or this cast throws.
                val child = genderGroup.getChildAt(index) as RadioButton
                if (child.id == checkedId) {
                    checkedButton = child
                    break
                }
            }
            val sex = StringUtils.toStringOrEmpty(checkedButton?.let { it.text.toString() })

            val country = if (countrySelected) views.createAccountCountrySpinner1.selectedCountryName.toString() else ""
            // The referral code is optional and is never validated.
            val referral = views.createAccountReferrerIdEditText.string()

            // Validate that no field is left blank
            if (username.isEmpty()) {
                views.createAccountUserNameTextInputLayout.error = "Username is required!"
                views.createAccountUserNameTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                views.createAccountUserNameTextInputLayout.error = null // Reset error if field is valid
            }
            if (email.isEmpty()) {
                views.createAccountEmailTextInputLayout.error = "Email is required!"
                views.createAccountEmailTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                views.createAccountEmailTextInputLayout.error = null // Reset error if field is valid
            }
            if (sex.isEmpty()) {
                views.radioButtonErrorMessage.visibility = View.VISIBLE
                return@onClick
            } else {
                views.radioButtonErrorMessage.visibility = View.GONE
            }

            if (country.isEmpty()) {
                views.countryErrorMessage.show()
                return@onClick
            } else {
                views.countryErrorMessage.hide()
            }

            // Only emptiness is checked here; password strength and matching come back through the
            // ErrorPasswordWeak and ErrorPasswordsDontMatch events handled above.
            if (password.isEmpty()) {
                views.createAccountPasswordTextInputLayout.error = "Password is requires!"
                views.createAccountPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                views.createAccountPasswordTextInputLayout.error = null // Reset error if field is valid
            }

            // Validate that the confirmation password is filled in
            if (confirmPassword.isEmpty()) {
                views.createAccountConfirmPasswordTextInputLayout.error = "Password is requires!"
                views.createAccountConfirmPasswordTextInputLayout.setErrorIconDrawable(R.drawable.ic_field_error)
                return@onClick
            } else {
                views.createAccountConfirmPasswordTextInputLayout.error = null // Reset error if field is valid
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
