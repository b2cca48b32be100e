/*
 * Carries one Float score on top of the ApiResponse fields, defaulting to null.
 */
package app.review;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.remote.ApiResponse;

public final class ScoreResult extends ApiResponse {
    private final Float score;

    public ScoreResult() {
        // Mask 1 leaves the score null.
        this(null, 1, null);
    }

    public ScoreResult(Float score) {
        this.score = score;
    }

    public ScoreResult(Float score, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : score);
    }

    public final Float getScore() {
        return this.score;
    }
}
