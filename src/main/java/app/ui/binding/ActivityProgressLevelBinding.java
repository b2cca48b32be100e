/*
 * Stores eleven view references exactly as passed, each public and final, with root also returned
 * by getRoot. No inflation, lookup or null check happens here, so a view passed in the wrong slot
 * is exposed under the wrong name. Several slots share a type, four TextViews and two
 * ProgressBars, so such mix-ups compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_progress_level: the level with its icon, the point and time progress (text and
 * bar each), the number of referred friends, and the shimmer shown while the level loads over the
 * content (contentLayout).
 */
public final class ActivityProgressLevelBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView levelText;
    public final AppCompatImageView levelIcon;
    public final ShimmerFrameLayout levelProgressShimmerLayout;
    public final TextView pointProgressText;
    public final ProgressBar pointProgress;
    public final NestedScrollView contentLayout;
    public final TextView timeRemainingText;
    public final ProgressBar timeProgress;
    public final MaterialToolbar toolbar;
    public final TextView totalReferredText;

    /**
     * Keep this order: each progress text comes right before its bar (pointProgressText then
     * pointProgress, timeRemainingText then timeProgress), with contentLayout between the two
     * pairs. The compiler cannot tell the four TextView parameters apart.
     */
    public ActivityProgressLevelBinding(CoordinatorLayout root, TextView levelText, AppCompatImageView levelIcon, ShimmerFrameLayout levelProgressShimmerLayout, TextView pointProgressText, ProgressBar pointProgress, NestedScrollView contentLayout, TextView timeRemainingText, ProgressBar timeProgress, MaterialToolbar toolbar, TextView totalReferredText) {
        this.root = root;
        this.levelText = levelText;
        this.levelIcon = levelIcon;
        this.levelProgressShimmerLayout = levelProgressShimmerLayout;
        this.pointProgressText = pointProgressText;
        this.pointProgress = pointProgress;
        this.contentLayout = contentLayout;
        this.timeRemainingText = timeRemainingText;
        this.timeProgress = timeProgress;
        this.toolbar = toolbar;
        this.totalReferredText = totalReferredText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
