/*
 * Declares the member-injection entry point for ExpandedSearchResultFragment, called once from
 * ExpandedSearchResultBase on attach.
 */
package app.story;

import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;

public interface ExpandedSearchResultFragmentComponent {
    void injectExpandedSearchResultFragment(ExpandedSearchResultFragment expandedSearchResultFragment);
}
