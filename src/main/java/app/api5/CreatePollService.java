/*
 * Declares the Retrofit endpoint that posts a Poll as a JSON body to posts/create_poll, with
 * caller-supplied headers, returning a PostV2Response call.
 */
package app.api5;

import app.feed2.PostV2Response;
import app.poll.Poll;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreatePollService {
    @Headers("Content-Type: application/json")
    @POST("posts/create_poll")
    Call<PostV2Response> createPoll(@HeaderMap Map<String, String> header, @Body Poll poll);

}
