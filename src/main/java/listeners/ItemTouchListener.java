package listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.torbenex.live.features.friends.activity.FriendsPagerActivity;
import com.torbenex.live.features.people.PeopleActivity;

/**
 * One callback for several screens (the shrinker merged their lambdas): caseId tells which one it
 * serves and target is the screen that owns it. Each area adds the cases its call sites pass.
 */
public final class ItemTouchListener implements NestedScrollView.OnScrollChangeListener,
        TabLayoutMediator.TabConfigurationStrategy {

    public final int caseId;
    public final Object target;

    public ItemTouchListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.caseId) {
            case 10: {
                // People: scrolling down at the bottom of the list loads the next page of the same
                // type, until a page comes back empty.
                PeopleActivity activity = (PeopleActivity) this.target;
                View last = v.getChildAt(v.getChildCount() - 1);
                if (last != null && scrollY >= last.getMeasuredHeight() - v.getMeasuredHeight()
                        && scrollY > oldScrollY && !activity.isListEmpty) {
                    activity.loadPeople(activity.typeString, ++activity.pageOffset);
                }
                return;
            }
            default:
                throw new IllegalStateException("ItemTouchListener: no case " + this.caseId);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.caseId) {
            case 9: {
                // Friends pager: each tab is named after its page (friends, requests).
                FriendsPagerActivity activity = (FriendsPagerActivity) this.target;
                tab.setText(activity.adapter.getTitle(position));
                return;
            }
            default:
                throw new IllegalStateException("ItemTouchListener: no case " + this.caseId);
        }
    }
}
