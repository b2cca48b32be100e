/*
 * Holds one review as parsed from JSON, with Gson field names given by the SerializedName
 * annotations. getRate turns it into the app's Review model. Missing id and rating are filled in
 * there, and the nested reviewer's id is set from reviewerId.
 */
package app.review;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model3.Review;
import app.model3.User2;
import app.model.types.UserType;
import app.files.StringUtils;

public final class ReviewDto {

    private final String id;

    private final Integer rating;

    /**
     * Maps the JSON key reviewable_type. Its value does not change what getReviewType returns.
     */
    @SerializedName("reviewable_type")
    private final String type;

    @SerializedName("reviewable_id")
    private final String revieweeId;

    @SerializedName("reviewed_by")
    private final String reviewerId;

    private final User2 reviewer;

    private final String comment;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("updated_at")
    private final String updatedAt;

    /**
     * type, revieweeId and reviewerId must be non-null, otherwise the Intrinsics checks throw
     * before any field is set. Gson creates instances of a class without a no-argument constructor
     * without running one, so these checks apply only to direct calls.
     */
    public ReviewDto(String id, Integer rating, String type, String revieweeId, String reviewerId, User2 reviewer, String comment, String createdAt, String updatedAt) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(revieweeId, "revieweeId");
        Intrinsics.checkNotNullParameter(reviewerId, "reviewerId");
        this.id = id;
        this.rating = rating;
        this.type = type;
        this.revieweeId = revieweeId;
        this.reviewerId = reviewerId;
        this.reviewer = reviewer;
        this.comment = comment;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Each set bit in defaultsMask replaces one optional argument with null. Bit 1 is id, 2
     * rating, 32 reviewer, 64 comment, 128 createdAt and 256 updatedAt. Bits 4, 8 and 16 are not
     * read, so the three required values always pass through. For example, a mask of 3 nulls id
     * and rating and keeps the rest.
     */
    public ReviewDto(String id, Integer rating, String type, String revieweeId, String reviewerId, User2 reviewer, String comment, String createdAt, String updatedAt, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? null : rating, type, revieweeId, reviewerId, (defaultsMask & 32) != 0 ? null : reviewer, (defaultsMask & 64) != 0 ? null : comment, (defaultsMask & 128) != 0 ? null : createdAt, (defaultsMask & 256) != 0 ? null : updatedAt);
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getRating() {
        return this.rating;
    }

    /**
     * Returns UserType.USER whatever string type holds.
     */
    public final UserType getReviewType() {
        UserType userType = UserType.USER;
        Intrinsics.areEqual(this.type, "User");
        return userType;
    }

    public final String getRevieweeId() {
        return this.revieweeId;
    }

    public final User2 getReviewer() {
        return this.reviewer;
    }

    public final String getReviewerId() {
        return this.reviewerId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Builds a new Review on each call. A null id goes through StringUtils.toStringOrEmpty, and a
     * null rating becomes 0; for example, rating null gives setRating(0).
     */
    public final Review getRate() {
        Review review = new Review(StringUtils.toStringOrEmpty(this.id));
        Integer num = this.rating;
        review.setRating(num != null ? num.intValue() : 0);
        review.setType(getReviewType());
        review.setRevieweeId(this.revieweeId);
        review.setReviewerId(this.reviewerId);
        review.setReviewer(this.reviewer);
        // Reads the reviewer back from the Review and gives it reviewerId as its id, so the nested
        // user's id follows reviewed_by. When no reviewer was sent, this step is skipped.
        User2 user2 = review.getReviewer();
        if (user2 != null) {
            user2.setId(this.reviewerId);
        }
        review.setComment(this.comment);
        review.setCreatedAt(this.createdAt);
        review.setUpdatedAt(this.updatedAt);
        return review;
    }
}
