/*
 * Builds a UserViewModel from the test component, which is wired to a local HTTP server. Each test
 * sets the server's canned status and body, calls one wallet method with a callback, and waits
 * until that callback has fired. It then checks the request the server recorded and the values the
 * callback got. The component's session store is kept so a test can put a signed-in user into it
 * before the call.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.OtpMessage
import app.model3.User2
import app.model3.Wallet
import com.google.gson.JsonParser
import com.torbenex.live.features.user.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionStore
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on
import transactions.TransactionItem

/** Wallet jobs through UserViewModel as ViewModelRegistry builds it. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * One local server per test instance, closed after each test in tearDown.
     */
    private val api = LocalApi()
    private lateinit var vm: UserViewModel
    private lateinit var store: SessionStore

    @Before
    fun setUp() {
        val component = componentFor(api)
        store = component.prefs.get()
        // The view model gets the same store and repository the component provides, so a user put
        // into the store here is the one the view model reads.
        vm = UserViewModel(store, component.userRepository.get())
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theBalanceAndTodaysSpendAreShown() {
        api.body = """{"success":true,"balance":1250.5,"today_spent":40.0}"""
        var wallet: Wallet? = null
        vm.loadAccountBalance({}) { w, _ -> wallet = w }
        // The wallet arrives later through the callback, so the test waits for it before
        // asserting.
        idleUntil { wallet != null }
        val sent = api.on("users/balance").single()
        assertEquals("GET", sent.method)
        // The test never sets a token, so the expected header depends on what componentFor stored
        // in the session.
        assertEquals(listOf("Bearer t0k3n"), sent.headers["Authorization"])
        assertEquals(1250.5, wallet!!.balance, 0.0)
        assertEquals(40.0, wallet!!.today_spent, 0.0)
    }

    @Test
    fun theHistoryIsLoadedByPageForTheSignedInUser() {
        store.putValue(User2().apply { id = "77" }, "user")
        // The second entry has no amount, so a missing field must still yield a row.
        api.body = """{"success":true,"histories":[{"purpose":"transfer","ammount":5.0},{"purpose":"gift"}]}"""
        var items: List<TransactionItem>? = null
        vm.loadTransactionHistory({}, 2) { list, _ -> items = list }
        idleUntil { items != null }
        // The page number given to loadTransactionHistory is sent as the page query parameter, as
        // text.
        assertEquals("2", api.on("transactions").single().query["page"])
        assertEquals(listOf("transfer", "gift"), items?.map { it.transaction.purpose })
        // Each row carries the signed-in user's id, parsed from the stored string "77" to the
        // number 77.
        assertEquals(listOf(77, 77), items?.map { it.userId })
    }

    @Test
    fun creditIsTransferredWithPinOtpAndTagFlag() {
        api.body = """{"success":true,"otp":"","send_otp":false,"balance":975.0,"message":"Transferred"}"""
        var result: Pair<OtpMessage?, SmartError?>? = null
        // as TransferCreditClickListener calls it: username, amount, pin, the OTP field, the tag switch
        vm.transferCredit({}, "bob", 25.0, "1234", "998877", true) { r, e -> result = r to e }
        idleUntil { result != null }
        val sent = api.on("transfers").single()
        assertEquals("POST", sent.method)
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("bob", body.get("receiver").asString)
        assertEquals(25.0, body.get("amount").asDouble, 0.0)
        assertEquals("1234", body.get("pin").asString)
        assertEquals("998877", body.get("otp").asString)
        assertEquals(true, body.get("tag").asBoolean)
        assertEquals("Transferred", result?.first?.message)
        assertEquals(975.0, result?.first?.balance!!, 0.0)

        // A 422 with success false must come back as an error carrying the server's message, with
        // no OtpMessage.
        api.status = 422
        api.body = """{"success":false,"message":"Wrong PIN"}"""
        // Cleared so that the wait below sees only the second call's result.
        result = null
        vm.transferCredit({}, "bob", 25.0, "0000", "", false) { r, e -> result = r to e }
        idleUntil { result != null }
        assertNull(result?.first)
        assertEquals("Wrong PIN", result?.second?.message)
    }
}
