package handler;

import search.SearchTerm;

/**
 * Receives a "see more" click on a search section, with the section's kind and query.
 */
public interface SeeMoreHandler {
    void onSeeMore(SearchTerm term);
}
