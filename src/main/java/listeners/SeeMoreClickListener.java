package listeners;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.story.ExpandedResultArgs;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.PostFragment;

import handler.SeeMoreHandler;

import search.SearchTerm;

/**
 * "See more" on a search section (the shrinker merged its lambdas): caseId tells which screen it
 * serves and target is that screen. Case 15: the story feed's search opens the expanded results of
 * the section's kind for its query.
 */
public final class SeeMoreClickListener implements SeeMoreHandler {

    public final int caseId;
    public final Object target;

    public SeeMoreClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onSeeMore(SearchTerm term) {
        switch (this.caseId) {
            case 15: {
                PostFragment fragment = (PostFragment) this.target;
                String query;
                String type;
                if (term instanceof SearchTerm.People) {
                    query = ((SearchTerm.People) term).value;
                    type = "PEOPLE";
                } else if (term instanceof SearchTerm.Hashtag) {
                    query = ((SearchTerm.Hashtag) term).value;
                    type = "HASHTAG";
                } else {
                    query = ((SearchTerm.Post) term).value;
                    type = "POST";
                }
                Bundle args = new Bundle();
                args.putParcelable("SEARCH_DETAILS_KEY", new ExpandedResultArgs(query, type));
                NavHostFragment.findNavController(fragment).navigate(R.id.expandedSearchResultFragment, args);
                return;
            }
            default:
                throw new IllegalStateException("SeeMoreClickListener: no case " + this.caseId);
        }
    }
}
