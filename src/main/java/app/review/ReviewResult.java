/*
 * Wraps a single ReviewDto read from the JSON key review, on top of the fields ApiResponse
 * provides.
 */
package app.review;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.remote.ApiResponse;

public final class ReviewResult extends ApiResponse {

    @SerializedName("review")
    private final ReviewDto rate;

    public ReviewResult() {
        // Mask 1 sets the review to null.
        this(null, 1, null);
    }

    public ReviewResult(ReviewDto reviewDto) {
        this.rate = reviewDto;
    }

    public ReviewResult(ReviewDto reviewDto, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : reviewDto);
    }

    public final ReviewDto getRate() {
        return this.rate;
    }
}
