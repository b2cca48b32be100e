/*
 * Tests the post view models, their tasks and jobs, and the poll and search repositories from the
 * app's component against LocalApi. A PostViewModel loads the public feed as soon as it is built,
 * and it reports loading and errors on eventFlow. The helper collects that flow into `events`, and
 * the tests wait for `Loading(false)` to know a load has finished. Tasks and jobs are awaited with
 * runBlocking, and their results arrive through the callbacks they are given. Each test asserts
 * the recorded request and the state that follows.
 */
package app.story.posts

import app.comment.CommentState
import app.di.AppComponent
import app.error.SmartError
import app.feed.Post
import app.feed2.PostReactionsResponse
import app.model.StatusPost
import app.remote.ApiResponse
import app.search2.PostState
import app.search2.PostStore
import com.google.gson.JsonParser
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel
import com.torbenex.live.features.story.viewmodel.PostViewModel
import com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel
import event.UiEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.PostRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LocalApi
import app.search.loadMorePost
import testing.componentFor
import testing.idleUntil
import testing.on

/** Posts and polls through the view models the app's component builds. */
@RunWith(RobolectricTestRunner::class)
class PostsJobsTest {
    private val api = LocalApi()
    private lateinit var component: AppComponent
    /**
     * Every collector started in this test appends here, so a test clears it before each step it
     * waits on.
     */
    private val events = mutableListOf<UiEvent>()

    @Before
    fun setUp() {
        component = componentFor(api)
    }

    @After
    fun tearDown() = api.close()

    /** A PostViewModel as ViewModelRegistry builds it, its event channel collected as the screen does. */
    private fun postViewModel(): PostViewModel {
        // The store starts empty, and the repository and prefs come from the component, so
        // requests carry its session.
        val vm = PostViewModel(PostStore(PostState()), component.postRepository.get(), component.prefs.get())
        // Without a collector the view model's events would not be seen, and the waits on `events`
        // would never end.
        vm.viewModelScope.launch { vm.eventFlow.collect { events.add(it) } }
        return vm
    }

    /**
     * Reads the store's current public posts each time it is called.
     */
    private fun posts(vm: PostViewModel) = vm.state.state.value.publicPosts

    @Test
    fun publicFeedLoadsPageByPageAndAFailureKeepsThePage() {
        api.body = """{"success":true,"posts":[{"id":"11","content":"first"}]}"""
        // The first page is requested by construction alone; no load is called here.
        val vm = postViewModel()
        // Loading(false) is the last event of a finished load, whether it succeeded or failed.
        idleUntil { events.lastOrNull() == CommentState.Loading(false) }
        val sent = api.on("posts").single()
        assertEquals("GET", sent.method)
        // The first request is for page 0 with type public_post.
        assertEquals("0", sent.query["page"])
        assertEquals("public_post", sent.query["type"])
        assertEquals(listOf("11"), posts(vm).map { it.id })

        // the next page is appended
        api.body = """{"success":true,"posts":[{"id":"12","content":"second"}]}"""
        // Clearing the list makes the wait below see only this load's events.
        events.clear()
        vm.viewModelScope.launch { LoadPostsCoroutine.load(vm, "public_post") }
        idleUntil { events.lastOrNull() == CommentState.Loading(false) }
        // The second load asks for page 1, and its post is appended after the first page.
        assertEquals("1", api.last.query["page"])
        assertEquals(listOf("11", "12"), posts(vm).map { it.id })

        // a failure is shown and the same page is asked for again
        api.status = 422
        api.body = """{"success":false,"message":"Try later"}"""
        events.clear()
        vm.viewModelScope.launch { LoadPostsCoroutine.load(vm, "public_post") }
        idleUntil { events.lastOrNull() == CommentState.Loading(false) }
        // The error is the second event of the failed load.
        assertEquals("Try later", (events[1] as CommentState.Error).error.message)
        // The page counter went 0 to 1 to 2 over the two successful loads. The failure leaves it
        // at 2, so a retry asks for page 2 again.
        assertEquals(2, vm.label)
    }

    @Test
    fun ownPostsAreLoadedWithTheOwnPostType() {
        api.body = """{"success":true,"posts":[{"id":"21","content":"mine"}]}"""
        // OwnPostViewModel is built like PostViewModel, and its events are collected into the same
        // list.
        val vm = OwnPostViewModel(PostStore(PostState()), component.postRepository.get(), component.prefs.get())
        vm.viewModelScope.launch { vm.eventFlow.collect { events.add(it) } }
        vm.loadOwnPosts("own_post") // as the my posts tab asks once it has started
        idleUntil { vm.state.state.value.ownPosts.isNotEmpty() }
        // The type passed to loadOwnPosts is sent as the query's type.
        assertEquals("own_post", api.on("posts").single().query["type"])
        assertEquals(listOf("mine"), vm.state.state.value.ownPosts.map { it.content })
    }

    @Test
    fun aNewPostIsUploadedWithItsHashtags() {
        val vm = postViewModel()
        api.body = """{"success":true,"post":{"id":"31","content":"sunny #beach day"}}"""
        var result: Pair<Post?, String>? = null
        // The status text contains one hashtag; the other arguments are kept as shown.
        val request = PostRequest(StatusPost("sunny #beach day", null, null, null, 12, null))
        // The task is invoked as a function, and its callback records the created post and the
        // error text.
        runBlocking { PostStoryTask({}, vm, request) { post, error -> result = post to error }() }
        val sent = api.on("posts").single { it.method == "POST" }
        val post = JsonParser.parseString(sent.body).asJsonObject.getAsJsonObject("post")
        assertEquals("sunny #beach day", post.get("content").asString)
        // The hashtag is taken from the text and sent in hashtag_ids, with its "#" kept.
        assertEquals("#beach", post.getAsJsonArray("hashtag_ids").single().asString)
        assertEquals(listOf("Bearer t0k3n"), sent.headers["Authorization"])
        assertEquals("31", result?.first?.id)
        // A successful upload reports an empty error string.
        assertEquals("", result?.second)
    }

    @Test
    fun aReactionIsSentAndTheCountComesFromTheAnswer() {
        val vm = postViewModel()
        // The feed is seeded with post "11", so the answer's count has a post to update.
        runBlocking { vm.state.update { it.copy(publicPosts = listOf(Post(id = "11"))) } }
        api.body = """{"success":true,"liked":true,"reaction_count":7,"own_reaction":{"type":"love"}}"""
        var reacted = false
        // The callback's argument is non-null when the reaction succeeded.
        vm.sendReaction("11", "love", {}) { reacted = it != null }
        idleUntil { reacted }
        val sent = api.on("posts/11/react").single()
        assertEquals("POST", sent.method)
        assertEquals("love", JsonParser.parseString(sent.body).asJsonObject.get("type").asString)
        // The count shown is the answer's reaction_count of 7.
        assertEquals(7, posts(vm).single().reactionCount)
    }

    @Test
    fun whoReactedAndWhoVotedAreLoadedForThePostAndOption() {
        val vm = postViewModel()
        api.body = """{"success":true,"reactions":[{},{}],"reactions_count":{"love":2}}"""
        var reactions: PostReactionsResponse? = null
        runBlocking { LoadWhoReactedTask({}, vm, "11") { r, _ -> reactions = r }() }
        // Who-reacted is asked for with a query type of "react".
        assertEquals("react", api.on("posts/11/who_reacted").single().query["type"])
        assertEquals(2, reactions?.reactions?.size)
        // The answer's reactions_count map becomes reactionCounts.
        assertEquals(2, reactions?.reactionCounts?.get("love"))

        var voters: PostReactionsResponse? = null
        // Option 3 goes into the path of the option_users request.
        runBlocking { LoadVoterVotedAtTask({}, vm, "11", 3) { r, _ -> voters = r }() }
        assertEquals("GET", api.on("posts/11/options/3/option_users").single().method)
        assertEquals(2, voters?.reactions?.size)
    }

    @Test
    fun searchKeepsTheQueryAndShowsTheResults() {
        val vm = postViewModel()
        api.body = """{"success":true,"stories":[{"id":"41","content":"beach"}]}"""
        runBlocking {
            // This collector takes the events the task sends while it runs. It is cancelled
            // afterwards, since collect never completes and runBlocking waits for its children.
            val screen = launch { vm.eventFlow.collect { } }
            SearchForTask(vm, "beach")()
            screen.cancel()
        }
        assertEquals("beach", api.on("posts/search_posts").single().query["query"])
        val search = vm.state.state.value.searchState
        assertEquals("beach", search.query)
        // The answer's stories become the search result's posts.
        assertEquals(listOf("41"), search.searchResult?.stories?.posts?.map { it.id })
    }

    @Test
    fun hashtagPostsStartAtPageZeroAndADeletedPostLeavesTheList() {
        val vm = PostsWithHashTagViewModel(PostStore(PostState()), component.postRepository.get(), component.prefs.get())
        api.body = """{"success":true,"posts":[{"id":"51"},{"id":"52"}]}"""
        // Loading hashtag posts starts at page 0.
        vm.loadHashTagPosts("#beach", "hashtag", true)
        idleUntil { vm.stateStore.state.value.publicPosts.size == 2 }
        val sent = api.on("posts/search_captions").single()
        // Subtracting the two keys leaves only the paging and search fields to compare, whether or
        // not those keys were sent.
        assertEquals(mapOf("page" to "0", "query" to "#beach", "type" to "hashtag"), sent.query - "Authorization" - "VersionName")

        api.body = """{"success":true,"message":"deleted"}"""
        var result: Pair<ApiResponse?, SmartError?>? = null
        runBlocking { DeletePostJob({}, vm, "51") { r, e -> result = r to e }.run() }
        assertEquals("DELETE", api.on("posts/51").single().method)
        // After the delete answers, post 51 is removed from the store's list.
        assertEquals(listOf("52"), vm.stateStore.state.value.publicPosts.map { it.id })
        assertNull(result?.second)

        // a failed delete keeps the post and reports the error
        api.status = 403
        api.body = """{"success":false,"message":"Not yours"}"""
        // A 403 makes the delete fail, and the callback receives the server's message.
        runBlocking { DeletePostJob({}, vm, "52") { r, e -> result = r to e }.run() }
        assertEquals("Not yours", result?.second?.message)
        // The failed delete leaves post 52 in the list.
        assertTrue(vm.stateStore.state.value.publicPosts.any { it.id == "52" })
    }

    @Test
    fun aPollIsCreatedWithItsQuestionAndOptions() {
        api.body = """{"success":true,"post_v2":{"id":"61","content":"Tea or coffee?"}}"""
        // The poll goes through the component's poll repository, not a view model.
        val created = runBlocking { component.pollRepository.get().createPoll(app.poll.Poll("Tea or coffee?", listOf("Tea", "Coffee"))) }
        val sent = api.on("posts/create_poll").single()
        assertEquals("POST", sent.method)
        assertEquals(listOf("Bearer t0k3n"), sent.headers["Authorization"])
        val poll = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("Tea or coffee?", poll.get("question").asString)
        assertEquals(listOf("Tea", "Coffee"), poll.getAsJsonArray("options").map { it.asString })
        // The created post is read from the answer's post_v2 field.
        assertEquals("61", created?.post?.id)
    }

    @Test
    fun mentionableUsersAreLoadedAndAMentionInANewPostIsTagged() {
        val vm = postViewModel()
        api.body = """{"success":true,"users":[{"user":{"username":"bob"}},{"user":{"username":"carol"}}]}"""
        runBlocking { vm.loadUser { _, _ -> } }
        assertEquals("GET", api.on("posts/mention_users").single().method)
        // The loaded users land in vm.posts, each with a username under its user field.
        assertEquals(listOf("bob", "carol"), vm.posts.value?.map { it.user?.username })

        api.body = """{"success":true,"post":{"id":"32"}}"""
        val request = PostRequest(StatusPost("hi @bob", null, null, null, 12, null))
        runBlocking { PostStoryTask({}, vm, request) { _, _ -> }() }
        val post = JsonParser.parseString(api.on("posts").single { it.method == "POST" }.body).asJsonObject.getAsJsonObject("post")
        // A mention of @bob in the text is sent as "bob" in mentioned_users_ids.
        assertEquals(listOf("bob"), post.getAsJsonArray("mentioned_users_ids").map { it.asString })
    }

    @Test
    fun aVoteReplacesThePollPostWithTheAnsweredOne() {
        val vm = postViewModel()
        // Two posts are seeded, so the vote has to replace only the matching one.
        runBlocking { vm.state.update { it.copy(publicPosts = listOf(Post(id = "10"), Post(id = "11", content = "old"))) } }
        api.body = """{"success":true,"post":{"id":"11","content":"voted"}}"""
        var done = false
        runBlocking { VoteAtPollJob(vm, "11", 2) { done = true }.run() }
        assertEquals("PUT", api.on("posts/11/options/2").single().method)
        // Post 10 keeps its default empty content, and post 11 is replaced by the answered "voted"
        // post.
        assertEquals(listOf("", "voted"), posts(vm).map { it.content })
        assertTrue(done)
    }

    @Test
    fun seeMoreSearchResultsAreAddedToTheShownOnes() {
        // The store already holds post 40, so loaded results have to be appended to it.
        val vm = com.torbenex.live.features.story.search.viewmodels.SearchViewModel(
            PostStore(PostState(stories = listOf(Post(id = "40")))), component.searchRepository.get())
        // The query and search type set here become the request's only query parameters.
        vm.query = "beach"
        vm.searchType = "POST"
        api.body = """{"success":true,"stories":[{"id":"41"}],"peoples":[{"username":"ann"}]}"""
        runBlocking { vm.loadMorePost() }
        val sent = api.on("posts/more_search_result").single()
        assertEquals(mapOf("query" to "beach", "type" to "POST"), sent.query)
        // The new story 41 follows the existing 40 instead of replacing it.
        assertEquals(listOf("40", "41"), vm.postStore.state.value.stories.map { it.id })
        // People from the answer are stored in the same post store.
        assertEquals(listOf("ann"), vm.postStore.state.value.peoples.map { it.username })
    }
}
