/*
 * Declares a Retrofit GET search call that sends query, type and caller-supplied headers and
 * yields a HashtagResponse.
 */
package app.api2;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import java.util.Map;

import app.feed2.HashtagResponse;

public interface SearchApi {

    @GET("posts/more_search_result")
    Call<HashtagResponse> searchPost(@Query("query") String query, @Query("type") String type, @HeaderMap Map<String, String> headers);


}
