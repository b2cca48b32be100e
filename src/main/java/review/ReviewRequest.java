/*
 * Request body holding one ReviewDto, which Gson writes under the JSON key review instead of the
 * field name.
 */
package review;

import app.review.ReviewDto;

import hl.i_2;

import com.google.gson.annotations.SerializedName;

public final class ReviewRequest {
   @SerializedName("review")
   private final ReviewDto rate;

   public ReviewRequest(ReviewDto rate) {
      i_2.f(rate, "rate");
      this.rate = rate;
   }

   public final ReviewDto getRate() {
      return this.rate;
   }
}
