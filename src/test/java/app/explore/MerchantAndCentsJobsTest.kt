/*
 * Robolectric tests of the merchant, mentor and cents purchase calls made through
 * ExploreViewModel, wired to a LocalApi fake through componentFor. Each test stages api.body, and
 * api.status for a failure, before a call, runs the suspend call with runBlocking, then finds the
 * recorded request by path with api.on and checks its method, query, form or JSON body along with
 * what the callback got. Loading callbacks append to the shared loading list, so a success
 * followed by a failure in one test gives true, false twice. JUnit makes a new instance for each
 * test, so the list and the fake start fresh every time.
 */
package app.explore

import adapters.CentPurchaseItem
import app.error.SmartError
import app.leaderboard.MerchantRequestItem
import app.model3.MentorRequest
import app.payment.PaymentRequest
import app.remote.ApiResponse
import app.rewards.dto.MerchantMentorData
import app.search2.PostStore
import com.google.gson.JsonParser
import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.GiftStoreState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LocalApi
import testing.componentFor
import testing.on

/** The merchant/mentor programme and cents purchase through ExploreViewModel as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class MerchantAndCentsJobsTest {
    /**
     * The fake server every request of the test goes to; closed after each test.
     */
    private val api = LocalApi()
    private lateinit var vm: ExploreViewModel
    /**
     * Each loading callback's value in call order, true when a call starts and false when it ends.
     */
    private val loading = mutableListOf<Boolean>()
    /**
     * A plain success answer whose message the callbacks must pass on as Done.
     */
    private val ok = """{"success":true,"message":"Done"}"""

    @Before
    fun setUp() {
        val component = componentFor(api)
        // The view model gets the repository from the component tied to this api, so its calls
        // reach the fake.
        vm = ExploreViewModel(PostStore(GiftStoreState(0)), component.exploreRepository.get())
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun aMemberAppliesToBecomeAMerchantUnderAMentor() {
        api.body = ok
        var result: Pair<ApiResponse?, SmartError?>? = null
        // The result callback's response and error are kept as one pair, so both can be checked
        // after the call.
        runBlocking { BecomeMerchantCoroutine(vm, "mentor_ann", { loading.add(it) }) { r, e -> result = r to e } }
        val sent = api.on("become_merchants").single()
        assertEquals("POST", sent.method)
        assertEquals("mentor_ann", sent.query["username"])
        // The Authorization header must be the bearer token the component supplies.
        assertEquals(listOf("Bearer t0k3n"), sent.headers["Authorization"])
        assertEquals("Done", result?.first?.message)
        assertEquals(listOf(true, false), loading)

        // With status 422 the call must give no response and report the server's message as the
        // error.
        api.status = 422
        api.body = """{"success":false,"message":"Unknown mentor"}"""
        runBlocking { BecomeMerchantCoroutine(vm, "nobody", { loading.add(it) }) { r, e -> result = r to e } }
        assertNull(result?.first)
        assertEquals("Unknown mentor", result?.second?.message)
        // The failed call switches loading on and off too, adding a second true, false.
        assertEquals(listOf(true, false, true, false), loading)
    }

    @Test
    fun theMerchantPanelShowsExpiryTrailAndRequests() {
        api.body = """{"success":true,"expire":"2027-01-31","request":2,"trail_received":150.5,"merchants":[],"tags":[]}"""
        var panel: MentorRequest? = null
        runBlocking { vm.merchantPanel({}) { r, _ -> panel = r } }
        assertEquals("GET", api.on("users/merchants").single().method)
        assertEquals("2027-01-31", panel?.expire)
        assertEquals(2, panel?.request)
        // trail_received is a double and is compared with zero tolerance.
        assertEquals(150.5, panel!!.trail_received, 0.0)
    }

    @Test
    fun aMentorSeesApplicationsAndRenewalsInTwoLists() {
        api.body = """{"success":true,"merchants":[{"id":"1","user":{"username":"ann"}},{"id":"2"}],
            "renew_merchants":[{"id":"3"}]}"""
        var lists: Pair<List<MerchantRequestItem>, List<MerchantRequestItem>>? = null
        // Applications and renewals come back as two lists, each item tagged with its request
        // type.
        runBlocking { BecomeMerchantRequestsCoroutine(vm, {}) { a, b, _ -> lists = a to b } }
        assertEquals("GET", api.on("become_merchants").single().method)
        // The entry without a user object is still listed.
        assertEquals(listOf("1", "2"), lists?.first?.map { it.item.id })
        assertEquals(listOf("merchant_request", "merchant_request"), lists?.first?.map { it.requestType })
        assertEquals(listOf("renew_request"), lists?.second?.map { it.requestType })
    }

    @Test
    fun aMentorAcceptsOrRejectsApplicationsAndRenewals() {
        api.body = ok
        val answers = mutableListOf<String?>()
        // All four calls share the one Done answer, so four Done messages are expected.
        runBlocking {
            vm.merchantRequestAccept("7", 12.5, {}) { r, _ -> answers.add(r?.message) }
            vm.merchantRequestReject("8", {}) { r, _ -> answers.add(r?.message) }
            renewMerchantRequestAcceptCoroutine(vm, "9", {}) { r, _ -> answers.add(r?.message) }
            renewMerchantRequestRejectCoroutine(vm, "10", {}) { r, _ -> answers.add(r?.message) }
        }
        val accept = api.on("become_merchants/7/accept").single()
        assertEquals("POST", accept.method)
        // The accept amount goes as form field amount, 12.5 sent as the string 12.5.
        assertEquals("12.5", accept.form["amount"])
        // Rejects go out as GET while accepts go out as POST.
        assertEquals("GET", api.on("become_merchants/8/reject").single().method)
        assertEquals("POST", api.on("users/9/accept_renew_merchantship").single().method)
        assertEquals("GET", api.on("users/10/reject_renew_merchantship").single().method)
        assertEquals(List(4) { "Done" }, answers)
    }

    @Test
    fun aMerchantSeesTheMembershipAndRenewsIt() {
        api.body = """{"success":true,"merchant":{"id":"4","start_date":"2026-01-01","end_date":"2026-12-31",
            "active":true,"renew_amount":500.0}}"""
        var details: MerchantMentorData? = null
        runBlocking { vm.loadMerchantDetails({}) { r, _ -> details = r } }
        assertEquals("GET", api.on("users/merchant_details").single().method)
        assertEquals("2026-12-31", details?.merchant?.end_date)
        assertEquals(500.0, details!!.merchant!!.renew_amount, 0.0)

        api.body = ok
        var renewed: ApiResponse? = null
        // Here the loading callback comes first and the view model second.
        runBlocking { renewMerchantShipCoroutine({}, vm) { r, _ -> renewed = r } }
        assertEquals("POST", api.on("users/renew_merchantship").single().method)
        assertEquals("Done", renewed?.message)
    }

    @Test
    fun centPackagesAreListedWithOrWithoutMentorAccess() {
        api.body = """{"success":true,"coin_stores":[{},{},{}]}"""
        var items: List<CentPurchaseItem>? = null
        runBlocking { CentsPackagesCoroutine(vm, false, {}) { list, _ -> items = list } }
        // The mentor access choice goes as the query value true or false.
        assertEquals("false", api.on("coin_stores").single().query["mentor_access"])
        // Three empty store objects still give three items.
        assertEquals(3, items?.size)

        // the mentor-access button
        runBlocking { CentsPackagesCoroutine(vm, true, {}) { list, _ -> items = list } }
        // api.last is checked because on would now match both requests.
        assertEquals("true", api.last.query["mentor_access"])
    }

    @Test
    fun aPackageIsOrderedWithTheCardDetails() {
        api.body = """{"success":true,"message":"Payment received"}"""
        var result: Pair<ApiResponse?, SmartError?>? = null
        // The asserts below show the second, third and last arguments going out as card_id,
        // expire_date and package_id.
        val order = PaymentRequest("ann@example.com", "4242424242424242", "12/29", "123", "9.99", "5")
        runBlocking { purchaseCentCoroutine({ loading.add(it) }, vm, order) { r, e -> result = r to e } }
        val sent = api.on("coin_stores/order").single()
        assertEquals("POST", sent.method)
        // The order is sent as a JSON body, not as form fields.
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("5", body.get("package_id").asString)
        assertEquals("4242424242424242", body.get("card_id").asString)
        assertEquals("12/29", body.get("expire_date").asString)
        assertEquals("Payment received", result?.first?.message)

        // Status 402 makes the call fail with the server's message as the error.
        api.status = 402
        api.body = """{"success":false,"message":"Card declined"}"""
        runBlocking { purchaseCentCoroutine({ loading.add(it) }, vm, order) { r, e -> result = r to e } }
        assertEquals("Card declined", result?.second?.message)
        assertEquals(listOf(true, false, true, false), loading)
    }
}
