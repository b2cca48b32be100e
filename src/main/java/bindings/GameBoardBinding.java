/*
 * Holds the leaderboard screen's list and toolbar; the coordinator root is private, and getRoot
 * returns it as a CoordinatorLayout, so callers get that type without a cast.
 */
package bindings;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_gameboard.xml. */
public final class GameBoardBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView leaderBoardItems;

    public final MaterialToolbar toolbar;

    /**
     * Three different types, so arguments out of order do not compile.
     */
    public GameBoardBinding(CoordinatorLayout rootView, RecyclerView leaderBoardItems, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.leaderBoardItems = leaderBoardItems;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
