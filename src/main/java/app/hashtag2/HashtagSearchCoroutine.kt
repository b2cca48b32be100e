/*
 * Loads hashtags for the query's text and passes them to the presenter's hashtag controller.
 */
package app.hashtag2

suspend fun searchHashtags(
    presenter: HashtagSuggestionPresenter,
    query: CharSequence?
) = presenter.hashtagController.setData(
    presenter.postRepository.loadHashTags(query.toString())
)
