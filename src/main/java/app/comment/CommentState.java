/*
 * Comment UI events as small value objects. Loading carries a flag and Error carries a SmartError,
 * and each variant compares only its single field, so two events built from equal contents count
 * as equal.
 */
package app.comment;

import app.error.SmartError;
import event.UiEvent;

public interface CommentState extends UiEvent {

    final class Loading implements CommentState {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof CommentState.Loading)) {
                return false;
            }

            CommentState.Loading otherLoading = (CommentState.Loading) other;

            // Only the flag decides equality, so two Loading(true) events are equal even when they
            // are separate instances.
            return isLoading == otherLoading.isLoading;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // This is 31 * 0 plus 1 or 0, which gives 1 for true and 0 for false, so it follows
            // the flag exactly as equals does.
            result = 31 * result + (isLoading ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints the form Loading(isLoading=true), with the same shape as Error's text below.
            return "Loading(isLoading=" + isLoading + ')';
        }
    }

    final class Error implements CommentState {

        public final SmartError error;

        public Error(SmartError error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof CommentState.Error)) {
                return false;
            }

            CommentState.Error otherError = (CommentState.Error) other;

            if (!hl.i_2.a(error, otherError.error)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is taken from the error alone, the single field this variant holds.
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ')';
        }
    }
}
