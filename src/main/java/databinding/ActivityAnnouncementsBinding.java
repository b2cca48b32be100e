/*
 * Inflates activity_announcements without a parent and checks that both required children are
 * present before building the binding. If either view is missing, inflate throws instead of
 * returning a binding with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

/**
 * View binding of activity_announcements: a toolbar over the list of announcements.
 */
public final class ActivityAnnouncementsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView announcementsRecycler;

    public ActivityAnnouncementsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, RecyclerView announcementsRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.announcementsRecycler = announcementsRecycler;
    }

    public static ActivityAnnouncementsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches getRoot() itself. The root is
        // cast to CoordinatorLayout at the return, so a layout with a different root type throws
        // ClassCastException.
        View root = inflater.inflate(R.layout.activity_announcements, null, false);
        // id names the view being looked up, so the exception reports the first one missing.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.announcementsRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler != null) {
                return new ActivityAnnouncementsBinding((CoordinatorLayout) root, toolbar, recycler);
            }
        }
        // getResourceName gives the full package:type/entry name. For example, when only the list
        // is missing, the message ends with id/announcementsRecycler.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
