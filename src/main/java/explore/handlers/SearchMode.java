/*
 * UI events for the search state: ExitSearchMode is a single shared instance, and EnterSearchMode
 * carries the query, with equality and hashing based only on that query.
 */
package explore.handlers;

import event.UiEvent;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchMode implements UiEvent {

    public static final class ExitSearchMode extends SearchMode {
        public static final ExitSearchMode INSTANCE = new ExitSearchMode();
    }

    public static final class EnterSearchMode extends SearchMode {
        public final String query;

        public EnterSearchMode(String str) {
            // A null query is rejected here, which lets hashCode call query.hashCode() directly.
            Intrinsics.checkNotNullParameter(str, "query");
            this.query = str;
        }

        @Override
        public final String toString() {
            return new StringBuilder("EnterSearchMode(query=").append(this.query).append(')').toString();
        }

        @Override
        public final int hashCode() {
            // The hash is taken from the query alone, matching equals, which compares only the
            // query.
            return this.query.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EnterSearchMode)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((EnterSearchMode) other).query);
        }
    }
}
