/*
 * Search intents: ResetSearch is a single shared instance, and SearchRequest carries a query and a
 * loadMore flag, with value-based equality, hashing and a readable toString.
 */
package explore.handlers;

import kotlin.jvm.internal.Intrinsics;

public interface SearchIntent {

    public static final class ResetSearch implements SearchIntent {
        public static final ResetSearch INSTANCE = new ResetSearch();
    }

    public static final class SearchRequest implements SearchIntent {
        public final String query;
        public final boolean loadMore;

        public SearchRequest(String str, boolean z) {
            // A null query is rejected at construction, so equals and hashCode can use query
            // without null checks.
            Intrinsics.checkNotNullParameter(str, "query");
            this.query = str;
            this.loadMore = z;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Search(query=").append(this.query).append(", loadMore=").append(this.loadMore).append(')').toString();
        }

        @Override
        public final int hashCode() {
            // The hash is the query's hash times 31, plus 1 when loadMore is true. For "a" (hash
            // 97) with loadMore true, that is 97*31 + 1 = 3008.
            int hashCode = this.query.hashCode() * 31;
            boolean z = this.loadMore;
            return hashCode + (z ? 1 : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchRequest)) {
                return false;
            }
            SearchRequest searchRequest = (SearchRequest) other;
            // Equal only when both the query text and loadMore match, so a load-more request for a
            // query is not equal to the first request for it.
            return Intrinsics.areEqual(this.query, searchRequest.query) && this.loadMore == searchRequest.loadMore;
        }
    }
}
