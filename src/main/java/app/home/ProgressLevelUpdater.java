/*
 * Result callback for the progress level screen. It reports any error, fills the level, point,
 * time and referral views from a non-null UserLevel, and then, in every case, stops the loading
 * shimmer, hides the shimmer layout and shows the content. Values go straight into the activity's
 * binding, so the activity's views must already exist when this runs.
 */
package app.home;

import android.view.View;

import app.home.adapter.UserInfoItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.home.activity.ProgressLevelActivity;

import app.model3.UserLevel;
import app.error.SmartError;
import app.ui.binding.ActivityProgressLevelBinding;

import hl.i_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import vk.k_2;

public final class ProgressLevelUpdater extends Lambda<Unit> implements Function2<UserLevel, SmartError, Unit> {
    public final ProgressLevelActivity progressActivity;

    public ProgressLevelUpdater(ProgressLevelActivity progressActivity) {
        super(2);
        this.progressActivity = progressActivity;
    }


    @Override
    public final Unit invoke(UserLevel obj, SmartError obj2) {
        ProgressLevelActivity progressActivity;
        UserLevel userLevel = (UserLevel) obj;
        SmartError smartError = (SmartError) obj2;
        // Reporting an error does not end the call: the shimmer is still removed, the content is
        // shown, and a level delivered along with the error is still drawn.
        if (smartError != null) {
            this.progressActivity.showError(smartError);
        }
        progressActivity = this.progressActivity;
        int value5 = ProgressLevelActivity.DEFAULT_VALUE5;
        // The int casts drop any fraction, so a point progress of 72.9 shows as "72%" and sets the
        // bar to 72.
        if (userLevel != null) {
            // Show user data
            ((ActivityProgressLevelBinding) progressActivity.getBinding()).levelIcon.setImageResource(UserInfoItem.getLevelIcon(userLevel.getLevel()));
            ((ActivityProgressLevelBinding) progressActivity.getBinding()).levelText.setText(String.valueOf(userLevel.getLevel()));
            ((ActivityProgressLevelBinding) progressActivity.getBinding()).pointProgressText.setText(new StringBuilder("").append((int) userLevel.getPoint_progress()).append('%').toString());
            ((ActivityProgressLevelBinding) progressActivity.getBinding()).pointProgress.setProgress((int) userLevel.getPoint_progress());

            ((ActivityProgressLevelBinding) progressActivity.getBinding()).timeRemainingText.setText(userLevel.getTime_remaining() + " Remaining");
            ((ActivityProgressLevelBinding) progressActivity.getBinding()).timeProgress.setProgress((int) userLevel.getTime_progress());

            ((ActivityProgressLevelBinding) progressActivity.getBinding()).totalReferredText.setText(progressActivity.getString(R.string.total_referred, Integer.valueOf(userLevel.getTotal_referred())));
        } else {
            progressActivity.getClass();
        }
        progressActivity = this.progressActivity;
        ShimmerFrameLayout shimmerFrameLayout = progressActivity.shimmerViewContainer;
        // The shimmer container is a field set elsewhere; if it is still null, the branch ends
        // with throw null before any view changes.
        if (shimmerFrameLayout == null) {
            i_2.l("shimmerViewContainer");
            throw null;
        }
        shimmerFrameLayout.stopShimmer();
        ((ActivityProgressLevelBinding) progressActivity.getBinding()).levelProgressShimmerLayout.setVisibility(8);
        ((ActivityProgressLevelBinding) progressActivity.getBinding()).contentLayout.setVisibility(View.VISIBLE);
        return k_2.a;
    }
}
