/*
 * Extracts mentions and hashtags from the request and then uploads it as a post. The outcome goes
 * to onResult after loading is switched off.
 */
package app.story.posts

import app.error.SmartError
import app.feed.Post
import com.torbenex.live.features.story.viewmodel.PostViewModel
import models.PostRequest

class PostStoryTask(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: PostViewModel,
    private val request: PostRequest,
    private val onResult: (Post?, String) -> Unit
) {
    suspend operator fun invoke() {
        onLoadingChanged(true)
        // An empty string means success. On a SmartError this holds the message text, or "null"
        // when the message is null, and post stays null.
        var error = ""
        var post: Post? = null
        try {
            // A SmartError thrown during extraction skips the upload.
            PostViewModel.extractMentions(viewModel, request)
            PostViewModel.extractHashtags(viewModel, request)
            post = viewModel.repository.uploadPost(request)
        } catch (smartError: SmartError) {
                error = smartError.message.toString()
        }
        onLoadingChanged(false)
        onResult(post, error)
    }
}
