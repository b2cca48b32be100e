/*
 * UI states with two cases: Loading carries a flag and Error carries a SmartError. Each case
 * compares by value and prints its contents in toString.
 */
package explore.handlers;

import app.error.SmartError;

public abstract class UiState {

    public static final class Loading extends UiState {
        public final boolean isLoading;

        public Loading(boolean z) {
            this.isLoading = z;
        }

        /**
         * Equal if it is the same object, or another Loading with the same flag.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Loading) && this.isLoading == ((Loading) obj).isLoading;
            }
            return true;
        }

        /**
         * Gives 1 for true and 0 for false, which matches equals since equals compares only the
         * flag.
         */
        public int hashCode() {
            boolean z = this.isLoading;
            if (z) {
                return 1;
            }
            return 0;
        }

        public String toString() {
            return "Loading(isLoading=" + this.isLoading + ')';
        }
    }

    public static final class Error extends UiState {
        public final SmartError error;

        public Error(SmartError smartError) {
            this.error = smartError;
        }

        /**
         * Equal if it is the same object, or another Error whose wrapped error matches.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Error) && hl.i_2.a(this.error, ((Error) obj).error);
            }
            return true;
        }

        public int hashCode() {
            // The hash comes from the wrapped error alone, in line with equals.
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ')';
        }
    }
}
