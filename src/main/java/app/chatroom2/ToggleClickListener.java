/*
 * Click listener bound to a rooms fragment. On each click it reads the fragment's binding,
 * requires it to be present and to be a RoomsBinding, and calls toggle on the view selected by
 * kind.
 */
package app.chatroom2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.RoomsBinding;
import app.ui.common.InWeBaseFragment;
import kotlin.jvm.internal.Intrinsics;

// Toggles one of two expandable views of the rooms layout; the kind picks which.
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;

    public final RoomsFragment fragment;

    public ToggleClickListener(RoomsFragment roomsFragment, int i) {
        this.kind = i;
        this.fragment = roomsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first branch; every other value, such as 1 or -1, takes the default
        // branch.
        switch (kind) {
            case 0 -> {
                InWeBaseFragment roomsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
                ViewBinding binding = roomsFragment.getViews();
                // Throws if the fragment has no binding when the click arrives; the cast that
                // follows assumes a RoomsBinding.
                Intrinsics.checkNotNull(binding);
                ((RoomsBinding) binding).l.toggle();
            }
            default -> {
                InWeBaseFragment roomsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(roomsFragment2, "this$0");
                ViewBinding binding2 = roomsFragment2.getViews();
                // The same check as the first branch, so a missing binding fails the same way
                // whatever the kind.
                Intrinsics.checkNotNull(binding2);
                ((RoomsBinding) binding2).f.toggle();

            }
        }
    }
}
