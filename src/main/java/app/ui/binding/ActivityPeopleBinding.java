/*
 * Wraps the people screen layout, holding its coordinator root plus the recycler, nested scroller
 * and toolbar found inside it. The static inflate method builds the view tree, looks up each child
 * by ID and throws on the first one absent, and only then calls the constructor, so a binding
 * returned by inflate has every field non-null and taken from one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

import util.ViewFinder;

public final class ActivityPeopleBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final RecyclerView recycler;

    public final NestedScrollView scroller;

    public final MaterialToolbar toolbar;

    public ActivityPeopleBinding(CoordinatorLayout root, RecyclerView recycler,
                                 NestedScrollView scroller, MaterialToolbar toolbar) {
        this.root = root;
        this.recycler = recycler;
        this.scroller = scroller;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * A null parent with attachToRoot false means the layout's root layout parameters are not
     * resolved against any parent; the caller attaches getRoot() itself.
     */
    public static ActivityPeopleBinding inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_people, null, false);
        // Children are checked in the order recycler, scroller, toolbar, so with both scroller and
        // toolbar missing the message names only the scroller, as in "Missing required view with
        // ID: <package>:id/scroller".
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(inflated, R.id.peopleRecycler);
        if (recycler == null) {
            int missingId = R.id.peopleRecycler;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        NestedScrollView scroller = (NestedScrollView) ViewFinder.findChildViewById(inflated, R.id.scroller);
        if (scroller == null) {
            int missingId = R.id.scroller;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflated, R.id.toolbar);
        if (toolbar == null) {
            int missingId = R.id.toolbar;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Throws ClassCastException if the layout's top-level view is not a CoordinatorLayout, and
        // only after all three lookups have passed.
        return new ActivityPeopleBinding((CoordinatorLayout) inflated, recycler, scroller, toolbar);
    }
}
