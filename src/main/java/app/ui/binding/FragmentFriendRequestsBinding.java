/*
 * Groups the friend-request screen's count text and list under its linear layout root. The
 * constructor is the only place the fields are set.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_friend_requests: the request count and the list.
 */
public final class FragmentFriendRequestsBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialTextView count;
    public final RecyclerView recycler;

    public FragmentFriendRequestsBinding(LinearLayoutCompat rootView, MaterialTextView count, RecyclerView recycler) {
        this.rootView = rootView;
        this.count = count;
        this.recycler = recycler;
    }

    /**
     * Returns the root typed as View; callers that need LinearLayoutCompat methods can read
     * rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
