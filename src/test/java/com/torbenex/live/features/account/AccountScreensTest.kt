/*
 * Runs the account screens against a local HTTP server. The fixtures point the app at this server
 * before each test, and it is closed after. Each test starts a screen, fills its views through the
 * view binding and clicks as a user would. It then waits until a dialog, toast or started activity
 * shows the outcome. Finally it checks the request the server recorded (method, path, form or
 * query) and what the session store holds afterwards.
 */
package com.torbenex.live.features.account

import account.ui.UserCredentials
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.dialog2.InviteFriendDialogFragment
import app.model3.Auth
import app.model3.User2
import app.ui.binding.ForgotPasswordBinding
import app.ui.binding.LoginBinding
import app.ui.common.SimpleDialogFragment
import binding.ActivityActivationBinding
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.permalink.LinkHandlerActivity
import com.torbenex.live.features.terms.TermsConditionsActivity
import databinding.TermsConditionsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import testing.AccountSettingsFixtures.app
import testing.AccountSettingsFixtures.pointAppAt
import testing.AccountSettingsFixtures.start
import testing.AccountSettingsFixtures.waitUntil
import testing.LocalApi

/** The account screens against a local server: log in, activate, resend, forgot/reset password, terms. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class AccountScreensTest {
    private val api = LocalApi()
    /**
     * A getter, so each read builds a new SessionStore over the application and sees whatever the
     * screens have stored so far.
     */
    private val store get() = SessionStore(app)

    @Before
    fun setUp() = pointAppAt(api)

    @After
    fun tearDown() = api.close()

    /**
     * Runs pending fragment transactions first so that a dialog just shown is in the list. It
     * returns the last SimpleDialogFragment, the newest added, or null if there is none.
     */
    private fun dialog(activity: androidx.fragment.app.FragmentActivity): SimpleDialogFragment? {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()
    }

    /** The form goes to users/login; user, auth and the login flag are stored, remember-me kept, home opens. */
    @Test
    fun loginPostsTheFormStoresTheSessionAndOpensHome() {
        // Canned reply for the login call; trimMargin strips the margin bar from the second line
        // so the body is one JSON text.
        api.body = """{"success":true,"status":200,"user":{"id":"7","username":"alice"},
            |"auth":{"auth_token":"t0k3n"},"setting":{"force_update":5414}}""".trimMargin()
        val login = start<LoginActivity>()
        val views = login.binding as LoginBinding
        views.loginUserNameEditText.setText("alice")
        views.loginPasswordEditText.setText("secret")
        views.buttonRemember.isChecked = true
        // The offline radio choice must reach the server as appearance=offline.
        views.loginOfflineRadioButton.isChecked = true
        views.loginButton.performClick()
        // Waits for a started activity and checks inside the wait that it is home;
        // nextStartedActivity consumes the intent, so it is read only once.
        waitUntil { shadowOf(login).nextStartedActivity?.also { assertEquals(HomeActivity::class.java.name, it.component!!.className) } != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/login", api.last.path)
        assertEquals("alice", api.last.form["login"])
        assertEquals("secret", api.last.form["password"])
        // The checked remember box is sent as the text "true".
        assertEquals("true", api.last.form["remember"])
        assertEquals("offline", api.last.form["appearance"])
        assertEquals("7", store.user.id)
        assertEquals("t0k3n", store.token)
        assertTrue(store.prefStore.get(Boolean::class.javaObjectType, false, "login"))
        // Remember-me keeps the typed username and password under the rememberme key.
        val remembered = store.prefStore.get(UserCredentials::class.java, null, "rememberme")!!
        assertEquals("alice", remembered.username)
        assertEquals("secret", remembered.password)
    }

    /** Login's rules: an empty username sends nothing; a refused login shows the server's message and stores no session. */
    @Test
    fun loginNeedsAUsernameAndARefusalShowsTheServersMessage() {
        val login = start<LoginActivity>()
        val views = login.binding as LoginBinding
        views.loginPasswordEditText.setText("secret")
        views.loginButton.performClick()
        // The condition is always true, so the checks below rely on validation stopping the click
        // before any request is made.
        waitUntil { true }
        assertEquals("Username is required!", views.loginUserNameTextInputLayout.error)
        assertTrue(api.requests.isEmpty())

        // A 422 makes the login fail, and the dialog then shows the server's message under the
        // Login Error title.
        api.status = 422
        api.body = """{"success":false,"status":422,"message":"Invalid login or password."}"""
        views.loginUserNameEditText.setText("alice")
        views.loginButton.performClick()
        waitUntil { dialog(login) != null }
        assertEquals("Login Error", dialog(login)!!.titleText)
        assertEquals("Invalid login or password.", dialog(login)!!.messageText.toString())
        // The login flag stays false and nothing is started, so a refused login leaves no session
        // behind.
        assertFalse(store.prefStore.get(Boolean::class.javaObjectType, false, "login"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** From login to activation; the code goes to users/confirm_account, the flag is set and login opens again. */
    @Test
    fun activationSendsTheCodeSetsTheFlagAndReturnsToLogin() {
        val login = start<LoginActivity>()
        (login.binding as LoginBinding).tvActiveAccount.performClick()
        // peek leaves the intent in place so the next line can take it with nextStartedActivity.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // The activation screen is built from the very intent login started, so whatever that
        // intent carries reaches it.
        val activation = Robolectric.buildActivity(ActivationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        api.body = """{"success":true,"status":200,"message":"Account activated"}"""
        val views = activation.binding as ActivityActivationBinding
        views.codeEditText.setText("123456")
        views.verifyButton.performClick()
        waitUntil { shadowOf(activation).peekNextStartedActivity() != null }
        assertEquals("GET", api.last.method)
        assertEquals("/api/v1/users/confirm_account", api.last.path)
        // The code travels as the token query parameter of a GET, not in a form body.
        assertEquals("123456", api.last.query["token"])
        assertTrue(store.prefStore.get(Boolean::class.javaObjectType, false, "activate"))
        assertEquals("Account activated", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(activation).nextStartedActivity.component!!.className)
    }

    /** "resend" on the activation screen posts users/resend_confirmation; a server refusal is shown. */
    @Test
    fun resendActivationPostsResendConfirmation() {
        val activation = start<ActivationActivity>()
        api.status = 422
        api.body = """{"success":false,"status":422,"message":"Email not found"}"""
        (activation.binding as ActivityActivationBinding).resendTextView.performClick()
        waitUntil { dialog(activation) != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/resend_confirmation", api.last.path)
        // Only the presence of the email field is checked, since this screen was started directly
        // with no typed login behind it.
        assertTrue(api.last.form.containsKey("email"))
        assertEquals("Email not found", dialog(activation)!!.messageText.toString())
    }

    /** From login, the "Activate account" link hands on the login typed there, which "resend" sends as the email. */
    @Test
    fun resendReachedFromTheLoginLinkSendsWhatWasTypedThere() {
        val login = start<LoginActivity>()
        (login.binding as LoginBinding).loginUserNameEditText.setText("bob@example.org")
        (login.binding as LoginBinding).tvActiveAccount.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val activation = Robolectric.buildActivity(ActivationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        api.body = """{"success":true,"status":200,"message":"A new activation code has been sent"}"""
        (activation.binding as ActivityActivationBinding).resendTextView.performClick()
        waitUntil { dialog(activation) != null }
        assertEquals("/api/v1/users/resend_confirmation", api.last.path)
        // The text typed in the login field is handed on through the intent and sent as the email
        // field.
        assertEquals("bob@example.org", api.last.form["email"])
    }

    /** The username goes to users/forgot_password and the server's message is shown; empty sends nothing. */
    @Test
    fun forgotPasswordPostsTheLoginAndShowsTheMessage() {
        val screen = start<ForgotPasswordActivity>()
        val views = screen.binding as ForgotPasswordBinding
        // Clicked with the username empty: validation sets the layout's error and no request goes
        // out.
        views.buttonReset.performClick()
        assertEquals("Username is required!", views.usernameLayout.error)
        assertTrue(api.requests.isEmpty())
        api.body = """{"success":true,"status":200,"message":"Reset token sent"}"""
        views.usernameEditText.setText("alice")
        views.buttonReset.performClick()
        waitUntil { dialog(screen) != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/forgot_password", api.last.path)
        // The whole form is compared, so any extra field sent would fail this check.
        assertEquals(mapOf("login" to "alice"), api.last.form)
        assertEquals("Reset token sent", dialog(screen)!!.messageText.toString())
    }

    /** Token and new password go to users/reset_password; success returns to login. */
    @Test
    fun resetPasswordPostsTokenAndPasswordsThenOpensLogin() {
        val screen = start<ForgotPasswordActivity>()
        val views = screen.binding as ForgotPasswordBinding
        api.body = """{"success":true,"status":200,"message":"Password updated"}"""
        views.tokenEditText.setText("tok")
        views.passwordEditText.setText("n3w")
        views.confirmPasswordEditText.setText("n3w")
        views.buttonUpdate.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/reset_password", api.last.path)
        // Nested user fields use the bracket names user[password] and user[password_confirmation]
        // next to the plain token field.
        assertEquals(mapOf("reset_password_token" to "tok", "user[password]" to "n3w", "user[password_confirmation]" to "n3w"),
            api.last.form)
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Agreeing to the terms stores the flag and closes the screen. */
    @Test
    fun agreeingToTheTermsStoresTheFlag() {
        val terms = start<TermsConditionsActivity>()
        (terms.binding as TermsConditionsBinding).btnAgree.performClick()
        // The flag is read right after the click with no wait.
        assertTrue(store.prefStore.get(Boolean::class.javaObjectType, false, "terms"))
        assertTrue(terms.isFinishing)
    }

    /**
     * Fills every registration field as a user would and returns the binding. The screen is kept
     * in registerScreen so a test that let the default start it can still reach it. A null
     * referrer leaves the referrer field as it is, for a field already filled from a link.
     */
    private fun fillRegistration(screen: RegisterActivity = start(), referrer: String? = "alice"): com.torbenex.live.databinding.ActivityRegisterBinding {
        registerScreen = screen
        val views = screen.binding as com.torbenex.live.databinding.ActivityRegisterBinding
        views.createAccountUserNameEditText.setText("bob")
        views.createAccountEmailEditText.setText("bob@example.org")
        (views.createAccountGenderRadioGroup.getChildAt(0) as android.widget.RadioButton).performClick()
        // The country is picked as a user does: tap it, search the picker, tap the country found.
        views.selectedCountryWrapper.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.editText_search).setText("Bangla")
        val countries = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_countryDialog)
        // The picker's list has not been laid out, so it is measured and laid out at a fixed size
        // to make its view holders exist.
        countries.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        countries.layout(0, 0, 720, 1200)
        // Position 0 is the first match for the search text, which must be the country expected in
        // the form.
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        views.createAccountPasswordEditText.setText("secret1")
        views.createAccountConfirmPasswordEditText.setText("secret1")
        referrer?.let { views.createAccountReferrerIdEditText.setText(it) }
        return views
    }
    /**
     * Set by fillRegistration; as with any lateinit, reading it before then throws.
     */
    private lateinit var registerScreen: RegisterActivity

    /** The form goes to users/registration as user[...] fields; the new user is stored and activation opens, naming the email. */
    @Test
    fun registerPostsTheFormStoresTheUserAndOpensActivation() {
        api.body = """{"success":true,"status":200,"user":{"id":"8","username":"bob"}}"""
        val views = fillRegistration()
        // Label of the option clicked, which must arrive as user[gender].
        val gender = (views.createAccountGenderRadioGroup.getChildAt(0) as android.widget.RadioButton).text.toString()
        views.createAccountSignUpButton.performClick()
        waitUntil { shadowOf(registerScreen).peekNextStartedActivity() != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/registration", api.last.path)
        // The country is sent by the name picked from the search, and the referrer as typed.
        assertEquals(mapOf("user[username]" to "bob", "user[email]" to "bob@example.org", "user[password]" to "secret1",
            "user[password_confirmation]" to "secret1", "user[gender]" to gender, "user[country]" to "Bangladesh",
            "user[referrer]" to "alice"), api.last.form)
        assertEquals("8", store.user.id)
        val next = shadowOf(registerScreen).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, next.component!!.className)
        val activation = Robolectric.buildActivity(ActivationActivity::class.java, next).setup().get()
        // The activation screen's message must name the email just registered.
        assertTrue((activation.binding as ActivityActivationBinding).messageTextView.text.contains("bob@example.org"))
    }

    /** A refused registration shows the server's message and does not open home. */
    @Test
    fun aRefusedRegistrationStaysAndShowsTheMessage() {
        api.status = 422
        api.body = """{"success":false,"status":422,"message":"Email has already been taken"}"""
        val views = fillRegistration()
        views.createAccountSignUpButton.performClick()
        // Waits for either outcome, so a wrongly started activity ends the wait and fails the next
        // assertion instead of timing out.
        waitUntil { ShadowToast.getTextOfLatestToast() != null || shadowOf(registerScreen).peekNextStartedActivity() != null }
        assertNull(shadowOf(registerScreen).peekNextStartedActivity())
        assertEquals("Email has already been taken", ShadowToast.getTextOfLatestToast())
        assertFalse(store.prefStore.get(Boolean::class.javaObjectType, false, "login"))
    }

    /** Logging out from home posts users/logout with the token, clears the login flag and opens login. */
    @Test
    fun logoutFromHomePostsLogoutAndOpensLogin() {
        // Stores a logged-in session with this token before home starts.
        testing.AccountSettingsFixtures.logIn("t0k3n")
        api.body = """{"success":true,"status":200,"message":"bye"}"""
        val home = start<HomeActivity>()
        home.logout()
        // Home may make other requests as it starts, so the wait keys on the started login screen
        // and the logout request is picked by its path.
        waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        val logout = api.requests.last { it.path == "/api/v1/users/logout" }
        assertEquals("POST", logout.method)
        assertEquals(listOf("Bearer t0k3n"), logout.headers["Authorization"])
        assertFalse(store.prefStore.get(Boolean::class.javaObjectType, false, "login"))
    }

    /** The drawer's "refer a friend" shows the link with the user's name; "share" offers it to other apps, an
     *  empty address gets the dialog's message, and "invite" posts users/refer_friend and shows the server's text. */
    @Test
    fun referAFriendFromTheDrawerSharesTheLinkAndInvitesByEmail() {
        testing.AccountSettingsFixtures.logIn("t0k3n")
        // The link the dialog builds embeds this stored username.
        store.prefStore.put(User2().apply { username = "alice" }, "user")
        // The same body answers every request made during the test, so it carries keys beyond the
        // invite's message.
        api.body = """{"success":true,"status":200,"message":"Invitation sent","all":[],"users":[],"messages":[]}"""
        val home = start<HomeActivity>()
        // Opens the refer dialog from the drawer menu and returns its view once the fragment
        // exists; it is called twice because sharing dismisses the first dialog.
        fun referDialog(): View {
            home.navigationView.menu.performIdentifierAction(R.id.navigation_refer_friend, 0)
            waitUntil { home.supportFragmentManager.fragments.any { it is InviteFriendDialogFragment } }
            return home.supportFragmentManager.fragments.filterIsInstance<InviteFriendDialogFragment>().single().requireView()
        }
        var view = referDialog()
        val link = view.findViewById<TextView>(R.id.invite_link).text.toString()
        // Only the start of the link is checked, and that start embeds the stored username.
        assertTrue(link, link.startsWith("https://links.example/?link=https://admin.example/id=alice&"))
        view.findViewById<Button>(R.id.btn_share).performClick()
        // Share starts a chooser that wraps a SEND intent whose text contains the link.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
        // The dialog must close after sharing before it is opened again.
        waitUntil { home.supportFragmentManager.fragments.none { it is InviteFriendDialogFragment } }

        view = referDialog()
        val email = view.findViewById<EditText>(R.id.invite_email)
        // Invite with an empty address: the field gets the dialog's error and no refer_friend
        // request is sent.
        view.findViewById<Button>(R.id.btn_invite).performClick()
        assertEquals(home.getString(R.string.message_enter_email), email.error)
        assertTrue(api.requests.none { it.path == "/api/v1/users/refer_friend" })
        email.setText("carol@example.org")
        view.findViewById<Button>(R.id.btn_invite).performClick()
        // The server's reply is shown in a dialog titled Refer A Friend.
        waitUntil { dialog(home)?.titleText == "Refer A Friend" }
        val invite = api.requests.last { it.path == "/api/v1/users/refer_friend" }
        assertEquals("POST", invite.method)
        // The form carries exactly the email typed and the link shown in the dialog.
        assertEquals(mapOf("friend_email" to "carol@example.org", "share_link" to link), invite.form)
        assertEquals("Invitation sent", dialog(home)!!.messageText.toString())
    }

    /** The referrer: a referral link opened as the system opens it (a VIEW intent) reaches the register screen through
     *  LinkHandlerActivity; the referrer is filled from it, locked, and sent as user[referrer]. */
    @Test
    fun anOpenedReferralLinkFillsTheReferrerThatRegistrationSends() {
        api.body = """{"success":true,"status":200,"user":{"id":"9","username":"bob"},"auth":{"auth_token":"t2"}}"""
        val link = "https://links.example/?link=https://admin.example/id=dave&apn=com.torbenex.live&st=Your Referrer Link"
        // Built as a browser would open it, with the BROWSABLE category, so resolution goes
        // through the manifest's filter.
        val opened = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest routes this link to
        // LinkHandlerActivity.
        val target = app.packageManager.resolveActivity(opened, 0)!!.activityInfo
        assertEquals(LinkHandlerActivity::class.java.name, target.name)
        // Started with a copy of the opened intent that names the resolved component explicitly.
        val handler = start<LinkHandlerActivity>(Intent(opened).setClassName(app, target.name))
        val next = shadowOf(handler).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        // The handler passes the link on unchanged as the register intent's data.
        assertEquals(link, next.dataString)
        val screen = start<RegisterActivity>(next)
        val referrer = (screen.binding as com.torbenex.live.databinding.ActivityRegisterBinding).createAccountReferrerIdEditText
        // The referrer is filled after the screen starts, from the id value inside the nested
        // link, so the test waits for it.
        waitUntil { referrer.text.toString() == "dave" }
        // A referrer that came from a link leaves the field disabled.
        assertFalse(referrer.isEnabled)
        // A null referrer keeps the value from the link, and the form is filled on this same
        // screen.
        fillRegistration(screen, referrer = null).createAccountSignUpButton.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("/api/v1/users/registration", api.last.path)
        assertEquals("dave", api.last.form["user[referrer]"])
    }

    /** The terms and privacy links of the register screen open their pages in the web screen. */
    @Test
    fun registerLinksOpenTermsAndPrivacyPages() {
        val screen = start<RegisterActivity>()
        val info = (screen.binding as com.torbenex.live.databinding.ActivityRegisterBinding).createAccountInfoTextView
        val text = info.text as android.text.Spanned
        // Finds the clickable span over the label, clicks it as a tap would and returns the intent
        // it started; single fails if the label has no span or more than one.
        fun open(label: String): android.content.Intent {
            val at = text.indexOf(label)
            text.getSpans(at, at + label.length, android.text.style.ClickableSpan::class.java).single().onClick(info)
            return shadowOf(screen).nextStartedActivity
        }
        val terms = open("Terms and Conditions")
        assertEquals(com.torbenex.live.features.web.WebActivity::class.java.name, terms.component!!.className)
        // The page address travels in the EXTRA_DATA string extra of the web screen's intent.
        assertEquals("https://admin.service.example/terms-and-condition", terms.getStringExtra("EXTRA_DATA"))
        assertEquals("https://admin.service.example/privacy-policy", open("Privacy Policy").getStringExtra("EXTRA_DATA"))
    }
}
