/*
 * Declares the Retrofit endpoints for reviews: creating one, fetching new-review data and a page
 * of existing reviews for a reviewable object named by type and id, and deleting a review by id.
 * Every call also sends the given map as request headers, and each returns a Call that the caller
 * must execute or enqueue.
 */
package review2;

import app.remote.ApiResponse;
import app.review.ReviewListResult;
import app.review.ReviewResult;
import app.review.ScoreResult;
import review.ReviewRequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

public interface ReviewApi {
    @POST("reviews")
    Call<ScoreResult> createRate(
            @HeaderMap Map<String, String> responses,
            @Body ReviewRequest reviewRequest
    );

    @GET("reviews/new")
    Call<ReviewResult> getRate(
            @HeaderMap Map<String, String> responses,
            @Query("reviewable_type") String reviewableType,
            @Query("reviewable_id") String reviewableId
    );

    @GET("reviews")
    Call<ReviewListResult> getRates(
            @HeaderMap Map<String, String> responses,
            @Query("reviewable_type") String reviewableType,
            @Query("reviewable_id") String reviewableId,
            @Query("page") int page
    );

    @DELETE("reviews/{id}")
    Call<ApiResponse> deleteReview(
            @HeaderMap Map<String, String> responses,
            @Path("id") String id
    );
}
