/*
 * Declares a suspend search by hashtag and category resuming with a HashtagResponse.
 */
package app.api;

import app.feed2.HashtagResponse;
import kotlin.coroutines.Continuation;

public interface PostSearchService {
    Object searchPost(String hashtag, String category, Continuation<? super HashtagResponse> continuation);
}
