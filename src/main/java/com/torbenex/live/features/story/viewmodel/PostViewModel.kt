/*
 * Backs the public post feed. When created it calls LoadPostsCoroutine.load with the type
 * "public_post", it applies reaction results to posts in the shared PostStore, and it sends errors
 * as events through eventFlow. The companion helpers fill a PostRequest from its content text:
 * hashtags come from a regex, and mentions are matched against the User2 list in posts. That
 * LiveData must already hold a value, or no mentions are set.
 */
package com.torbenex.live.features.story.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import app.comment.CommentState
import app.error.SmartError
import app.feed2.ReactionData
import app.files.containsWord
import app.model3.User2
import app.search2.PostState
import app.search2.PostStore
import app.story.posts.LoadPostsCoroutine
import data.repository.PostRepository
import event.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import models.PostRequest
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import session.SessionStore
import viewmodel.BaseViewModel

class PostViewModel(
    val state: PostStore<PostState>,
    val repository: PostRepository,
    pref: SessionStore
) : BaseViewModel<UiEvent>() {
    var job2: Job? = null
    var label = 0
    val posts: MutableLiveData<List<User2>> = MutableLiveData<List<User2>>()

    val errors = Channel<UiEvent>()
    val eventFlow: Flow<UiEvent> = errors.receiveAsFlow()

    init {
        viewModelScope.launch {
            LoadPostsCoroutine.load(this@PostViewModel, "public_post")
        }
    }

    /**
     * Unlike the own-post version, this copies the count from the response, so the local value
     * follows the server. When the response is null, the post keeps its old values.
     */
    fun sendReaction(
        postId: String,
        reactType: String,
        onLikedChanged: (Boolean) -> Unit,
        onReacted: (ReactionData?) -> Unit
    ) {
        viewModelScope.launch {
            var reactionData: ReactionData? = null
            try {
                reactionData = repository.sendReaction(postId, reactType)
                // return@launch skips onReacted entirely when the id is not among publicPosts.
                val post = state.read { it.publicPosts }.find { it.id == postId } ?: return@launch
                if (reactionData != null) {
                    if (reactionData.liked) {
                        post.reactionCount = reactionData.reactionCount
                        post.ownReactions = reactionData.ownReactions
                    } else {
                        post.reactionCount = reactionData.reactionCount
                        post.ownReactions = null
                    }
                }

            } catch (error: SmartError) {
                // After the error is sent, the callback below runs with null.
                errors.send(CommentState.Error(error))
            }

            onReacted(reactionData)
        }


    }


    companion object {
        // Collects the '#' tags found in the post's text.
        fun extractHashtags(model: PostViewModel, f: PostRequest) {
            try {
                if (f.post.content != null) {
                    if (f.post.content!!.contains("#")) {
                        val spannableString = SpannableString.valueOf(f.post.content)
                        val pattern: Pattern =
                            Pattern.compile("(?:\\s|\\A)[#]+([A-Za-z0-9-_-øæå]+)");
                        val strValue = spannableString.toString()

                        val matcher: Matcher = pattern.matcher(strValue);

                        val list_hashtag: MutableList<String> = mutableListOf()
                        while (matcher.find()) {
                            list_hashtag.add("#" + matcher.group(1))
                        }

                        // This is assigned only when the text contains '#'; otherwise hashtagIds
                        // keeps whatever it held before.
                        f.post.hashtagIds = list_hashtag
                    }
                }
            } catch (throwable: Throwable) {

            }
        }

        // Collects the known user names that appear in the post's text.
        fun extractMentions(model: PostViewModel, f: PostRequest) {
            try {
                if (f.post.content != null) {
                    // The content is lowercased with the device's default locale before both the
                    // '@' check and the matching.
                    val contentString = f.post.content!!.lowercase(Locale.getDefault())
                    if (contentString.contains("@")) {
                        // When posts holds no list yet, mentionedUsersIds is not touched.
                        // Otherwise it is replaced by each user name that containsWord finds in
                        // the content, one entry per matching list element.
                        model.posts.value?.let { posts ->
                            f.post.mentionedUsersIds = posts
                                .map { it.user?.username.toString() }
                                .filter { userName ->
                                    containsWord(
                                        contentString,
                                        userName
                                    )
                                }
                        }


                    }
                }
            } catch (exception: Exception) {

            }
        }
    }

    /** The view model's scope, as the field the upload screen launches its post upload in. */
    @JvmField
    val scope: kotlinx.coroutines.CoroutineScope = viewModelScope
}
