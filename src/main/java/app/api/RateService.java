/*
 * Declares rating calls as Kotlin suspend functions. Reviews are addressed by reviewee id and a
 * UserType.
 */
package app.api;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import app.model3.Review;
import app.remote.ApiResponse;
import app.model.types.UserType;

public interface RateService {
    /**
     * Resumes with a Float after the rating is created.
     */
    Object createRate(String revieweeId, int rating, UserType userType, String comment, String reviewerId, String updatedAt, Continuation<? super Float> continuation);

    Object deleteReview(String reviewId, Continuation<? super ApiResponse> continuation);

    Object getRate(UserType userType, String revieweeId, Continuation<? super Review> continuation);

    /**
     * Resumes with a Pair holding the score first and the page of reviews second. This matches the
     * score and list that ReviewListResult carries.
     */
    Object getRates(UserType userType, String revieweeId, int page, Continuation<? super Pair<Float, ? extends List<Review>>> continuation);
}
