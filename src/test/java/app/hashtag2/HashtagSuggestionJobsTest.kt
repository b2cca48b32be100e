/*
 * Checks that HashtagSuggestionPresenter only asks the local server for hashtags once a query
 * reaches two letters and the main looper has waited 500 ms. The tags in the answer then fill the
 * controller's adapter.
 */
package app.hashtag2

import com.torbenex.live.InWeApplication
import com.torbenex.live.features.autocomplete.hashtag.AutoCompleteHashtagController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on
import java.util.concurrent.TimeUnit

/** Hashtag autocomplete in the composers: a typed query of two or more letters asks for tags after the pause. */
@RunWith(RobolectricTestRunner::class)
class HashtagSuggestionJobsTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun suggestionsAreAskedForOnceTheQueryHasTwoLetters() {
        val component = componentFor(api)
        val controller = AutoCompleteHashtagController()
        val presenter = HashtagSuggestionPresenter(
            RuntimeEnvironment.getApplication() as InWeApplication, controller, component.postRepository.get())
        api.body = """{"success":true,"hashtags":[{"name":"beach"},{"name":"bees"}]}"""
        presenter.onQuery("b")
        // After the 500 ms pause a one-letter query has still sent no request, so the count stays
        // at zero.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0, api.requests.size)

        presenter.onQuery("be")
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The answer lists two hashtags, so the wait ends once the adapter holds both of them.
        idleUntil { controller.adapter.itemCount == 2 }
        assertEquals("be", api.on("posts/get_hashtags").single().query["query"])
    }
}
