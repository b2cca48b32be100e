/*
 * View states as subclasses of ViewState: SearchViewState and MultiSelectionState each expose one
 * shared INSTANCE whose toString returns its own class name.
 */
package app.state;

public abstract class ViewState {

    public static final class SearchViewState extends ViewState {

        public static final SearchViewState INSTANCE = new SearchViewState();

        @Override
        public String toString() {
            return "SearchViewState";
        }
    }

    public static final class MultiSelectionState extends ViewState {

        public static final MultiSelectionState INSTANCE = new MultiSelectionState();

        @Override
        public String toString() {
            return "MultiSelectionState";
        }
    }
}
