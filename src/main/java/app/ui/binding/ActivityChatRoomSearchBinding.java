/*
 * Finds and holds the chat-room search screen's views. inflate builds activity_chat_room_search
 * and passes its root to bind. bind looks up each required child by id in a fixed order and throws
 * on the first one absent. The found views go to the constructor, which re-binds the included
 * not-found layout and stores the search field under two names. getRoot returns the coordinator
 * layout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

/**
 * Views of activity_chat_room_search: the search field with its clear button, the not-found view,
 * the result list and the toolbar. searchInput is the same field as inputSearch (both names are
 * read).
 */
public final class ActivityChatRoomSearchBinding implements ViewBinding {
    /**
     * Set from the cast in bind, so the view passed to bind must be a CoordinatorLayout or that
     * cast throws ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final ImageButton closeButton;

    public final EditText inputSearch;

    public final LayoutEmptyViewBinding emptyState;

    public final RecyclerView recycler;

    public final MaterialToolbar toolbar;

    public final EditText searchInput;

    public ActivityChatRoomSearchBinding(CoordinatorLayout rootView, ImageButton closeButton, EditText inputSearch, HeaderBinding emptyState, RecyclerView recycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.inputSearch = inputSearch;
        // The activity binds the included not-found view as a HeaderBinding; its readers use the
        // included layout's own names (container, message).
        this.emptyState = LayoutEmptyViewBinding.bind(emptyState.getRoot());
        this.recycler = recycler;
        this.toolbar = toolbar;
        // searchInput gets the same object as inputSearch, not a second view, so text or listeners
        // set through one name show through the other.
        this.searchInput = inputSearch;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes have no container
     * to resolve against.
     */
    public static ActivityChatRoomSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatRoomSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand afterwards. The parent still
        // supplies layout params, but the binding's root stays the inflated view rather than the
        // parent. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_chat_room_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatRoomSearchBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // The labeled block lets every failed lookup break to one shared error path; only a run
        // that finds every view reaches the return inside it.
        missingId: {
            id = R.id.friendSearchCloseImageView;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.input_search;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            HeaderBinding emptyState = HeaderBinding.bind(emptyStateView);
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityChatRoomSearchBinding((CoordinatorLayout) rootView, closeButton, inputSearch, emptyState, recycler, toolbar);
        }
        // getResourceName turns the id into its full package:type/name form for the message; a
        // missing recycler, for example, gives text ending in "id/recycler".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
