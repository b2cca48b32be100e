/*
 * Holds a page of reviews and an overall score from one response. getResult converts each
 * ReviewDto into a Review through getRate.
 */
package app.review;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.model3.Review;
import app.remote.ApiResponse;

public final class ReviewListResult extends ApiResponse {
    private final Float score;

    /**
     * Filled from the JSON key reviews.
     */
    @SerializedName("reviews")
    private final List<ReviewDto> rates;

    /**
     * Passes mask 3, so both score and rates start as null.
     */
    public ReviewListResult() {
        this(null, null, 3, null);
    }

    public ReviewListResult(Float score, List<ReviewDto> rates) {
        this.score = score;
        this.rates = rates;
    }

    /**
     * Bit 1 nulls score and bit 2 nulls rates.
     */
    public ReviewListResult(Float score, List rates, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : score, (defaultsMask & 2) != 0 ? null : rates);
    }

    public final List<ReviewDto> getRates() {
        return this.rates;
    }

    // Maps each review entry to a Review, skipping nulls; null when there are no rates.
    public final List<Review> getResult() {
        List<ReviewDto> list = this.rates;
        ArrayList<Review> arrayListMapNotNull;
        if (list != null) {
            arrayListMapNotNull = new ArrayList<>();
            // Every element of rates must be non-null, since getRate is called on it before any
            // null test.
            for (ReviewDto reviewDto : list) {
                Review review = reviewDto.getRate();
                if (review != null) {
                    arrayListMapNotNull.add(review);
                }
            }
        } else {
            arrayListMapNotNull = null;
        }
        return arrayListMapNotNull;
    }

    public final Float getScore() {
        return this.score;
    }
}
