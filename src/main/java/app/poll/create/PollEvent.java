/*
 * Defines the one-off UI events of poll creation. Success carries the created post, Loading a
 * flag, and Failure an error. EmptyQuestionError and NotEnoughOptionsError are the two validation
 * results that SubmitHandler offers when the question is empty or fewer than two non-empty options
 * remain. Each class with data has value equals, hashCode and toString. Success and Failure accept
 * a null payload, and their no-argument constructors produce null, as Loading's produces false.
 */
package app.poll.create;

import app.feed.Post;

import app.misc.StringUtils;

import app.error.SmartError;

import event.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class PollEvent implements UiEvent {

    public static final class Success extends PollEvent {
        public final Post story;

        public Success() {
            // Delegates with a null post, so a Success() equals any other Success built without a
            // story.
            this(null);
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("Success(story=");
            builder.append(this.story);
            builder.append(')');
            return builder.toString();
        }

        public Success(Post post) {
            this.story = post;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.story, ((Success) obj).story)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            Post post = this.story;
            // A null story hashes to 0, which agrees with equals, since equals treats two null
            // stories as equal.
            return post == null ? 0 : post.hashCode();
        }
    }

    public static final class Loading extends PollEvent {
        public final boolean isLoading;

        public Loading() {
            this(false);
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("Loading(isLoading=");
            // Writes the flag as the text true or false, giving for example
            // Loading(isLoading=true).
            return StringUtils.appendStringAndChar(builder, String.valueOf(this.isLoading), ')');
        }

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            if (this.isLoading != ((Loading) obj).isLoading) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Maps true to 1 and false to 0; the following check leaves that value unchanged, so
            // the result is always 0 or 1.
            int result = this.isLoading ? 1 : 0;
            if (result != 0) {
                result = 1;
            }
            return result;
        }
    }

    public static final class Failure extends PollEvent {
        public final SmartError error;

        public Failure() {
            // A Failure without an error is allowed; toString then prints error=null and hashCode
            // returns 0.
            this(null);
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("Failure(error=");
            builder.append(this.error);
            builder.append(')');
            return builder.toString();
        }

        public Failure(SmartError smartError) {
            this.error = smartError;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.error, ((Failure) obj).error)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            SmartError smartError = this.error;
            return smartError == null ? 0 : smartError.hashCode();
        }
    }

    public static final class EmptyQuestionError extends PollEvent {
        /**
         * Has no data and no equals override, so only this shared instance should be offered and
         * compared.
         */
        public static final EmptyQuestionError INSTANCE = new EmptyQuestionError();
    }

    public static final class NotEnoughOptionsError extends PollEvent {
        public final int requiredOptionsCount;

        public NotEnoughOptionsError() {
            // Always 2, the same threshold that SubmitHandler checks against the count of
            // non-empty options; no constructor lets a caller choose another value.
            this.requiredOptionsCount = 2;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("NotEnoughOptionsError(requiredOptionsCount=");
            return StringUtils.appendIntAndChar(builder, this.requiredOptionsCount, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotEnoughOptionsError)) {
                return false;
            }
            if (this.requiredOptionsCount != ((NotEnoughOptionsError) obj).requiredOptionsCount) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The hash is the count itself, so every instance built here hashes to 2 and compares
            // equal to every other.
            return this.requiredOptionsCount;
        }
    }
}
