/*
 * Holds the leaderboard screen's views: a toolbar, a swipe-refresh container, an info layout with
 * a divider, and two lists, each with an icon and a title. The fields are final, set once by the
 * constructor and read directly, with getRoot returning the coordinator layout.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_leaderboard.xml. */
public final class LeaderBoardBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final View divider;

    public final AppCompatImageView icon;

    public final AppCompatImageView icon2;

    public final ConstraintLayout infoLayout;

    public final AppCompatTextView listTitle;

    public final AppCompatTextView listTitle2;

    public final RecyclerView rankList1;

    public final RecyclerView rankList2;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    /**
     * The eleven arguments are positional, and several come in same-typed pairs (icon and icon2,
     * listTitle and listTitle2, rankList1 and rankList2). Swapping a pair compiles but wires the
     * wrong view.
     */
    public LeaderBoardBinding(CoordinatorLayout rootView, View divider, AppCompatImageView icon, AppCompatImageView icon2, ConstraintLayout infoLayout, AppCompatTextView listTitle, AppCompatTextView listTitle2, RecyclerView rankList1, RecyclerView rankList2, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.icon2 = icon2;
        this.infoLayout = infoLayout;
        this.listTitle = listTitle;
        this.listTitle2 = listTitle2;
        this.rankList1 = rankList1;
        this.rankList2 = rankList2;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * The covariant CoordinatorLayout return lets callers skip a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
