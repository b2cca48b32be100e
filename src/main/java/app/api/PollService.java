/*
 * Declares poll creation as a suspend call that resumes with a PostV2Response.
 */
package app.api;

import app.feed2.PostV2Response;
import kotlin.coroutines.Continuation;
import app.poll.Poll;

public interface PollService {
    Object createPoll(Poll poll, Continuation<? super PostV2Response> continuation);
}
