/*
 * Turns an inflated room-info layout into typed view references. inflate builds the view tree from
 * activity_room_info, and bind looks up each required child by id in a fixed order. Only when all
 * eleven are found does bind build the binding, with the root cast to CoordinatorLayout. A missing
 * child ends the lookup at once and is reported by its resource name, so a layout change shows up
 * as an exception at bind time rather than as a null field later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

/**
 * Views of activity_room_info: the room's name, owner, description, capacity, lock level, kick and
 * image-share states, the moderator list, the loading shimmer and the toolbar.
 */
public final class RoomInfoBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the narrower CoordinatorLayout type
     * instead of View.
     */
    private final CoordinatorLayout rootView;

    public final TextView capacityTextView;

    public final TextView descriptionTextView;

    public final TextView imageShareStatusTextView;

    public final TextView kickStatusTextViewValue;

    public final ShimmerFrameLayout layoutRoomInfoShimmer;

    public final TextView lockLevelTextViewValue;

    public final RecyclerView moderatorRecyclerView;

    public final TextView ownerNameTextView;

    public final NestedScrollView roomInfoContainer;

    public final TextView roomNameTextView;

    public final MaterialToolbar toolbar;

    /**
     * Stores references only and does no null checks, so a caller other than bind must supply
     * every view itself.
     */
    public RoomInfoBinding(CoordinatorLayout rootView, TextView capacityTextView, TextView descriptionTextView, TextView imageShareStatusTextView, TextView kickStatusTextViewValue, ShimmerFrameLayout layoutRoomInfoShimmer, TextView lockLevelTextViewValue, RecyclerView moderatorRecyclerView, TextView ownerNameTextView, NestedScrollView roomInfoContainer, TextView roomNameTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.capacityTextView = capacityTextView;
        this.descriptionTextView = descriptionTextView;
        this.imageShareStatusTextView = imageShareStatusTextView;
        this.kickStatusTextViewValue = kickStatusTextViewValue;
        this.layoutRoomInfoShimmer = layoutRoomInfoShimmer;
        this.lockLevelTextViewValue = lockLevelTextViewValue;
        this.moderatorRecyclerView = moderatorRecyclerView;
        this.ownerNameTextView = ownerNameTextView;
        this.roomInfoContainer = roomInfoContainer;
        this.roomNameTextView = roomNameTextView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no parent to build layout
     * parameters from, and the view stays detached until the caller adds it.
     */
    public static RoomInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent still supplies layout
        // parameters, and the view is added by hand below, so bind receives the layout's own root
        // rather than the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.activity_room_info, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView fails. The one-argument
            // overload passes false, so it never gets here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoomInfoBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.capacityTextView;
            // findChildViewById looks below the root, not at the root itself, and returns null
            // when no descendant has the id, which sends control out of the block.
            TextView capacityTextView = ViewBindings.findChildViewById(rootView, id);
            if (capacityTextView == null) {
                break missingId;
            }
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.imageShareStatusTextView;
            TextView imageShareStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (imageShareStatusTextView == null) {
                break missingId;
            }
            id = R.id.kickStatusTextViewValue;
            TextView kickStatusTextViewValue = ViewBindings.findChildViewById(rootView, id);
            if (kickStatusTextViewValue == null) {
                break missingId;
            }
            id = R.id.layoutRoomInfoShimmer;
            ShimmerFrameLayout layoutRoomInfoShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoomInfoShimmer == null) {
                break missingId;
            }
            id = R.id.lockLevelTextViewValue;
            TextView lockLevelTextViewValue = ViewBindings.findChildViewById(rootView, id);
            if (lockLevelTextViewValue == null) {
                break missingId;
            }
            id = R.id.moderatorRecyclerView;
            RecyclerView moderatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moderatorRecyclerView == null) {
                break missingId;
            }
            id = R.id.ownerNameTextView;
            TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameTextView == null) {
                break missingId;
            }
            id = R.id.roomInfoContainer;
            NestedScrollView roomInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (roomInfoContainer == null) {
                break missingId;
            }
            id = R.id.roomNameTextView;
            TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (roomNameTextView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast runs only after every lookup has passed, so a root that is not a
            // CoordinatorLayout throws ClassCastException here, not a missing-view error.
            return new RoomInfoBinding((CoordinatorLayout) rootView, capacityTextView, descriptionTextView, imageShareStatusTextView, kickStatusTextViewValue, layoutRoomInfoShimmer, lockLevelTextViewValue, moderatorRecyclerView, ownerNameTextView, roomInfoContainer, roomNameTextView, toolbar);
        }
        // getResourceName turns the failing id into its full package:type/entry name, for example
        // one ending in id/toolbar when the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so bind never hands out a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
