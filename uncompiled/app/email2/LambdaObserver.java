package app.email2;

import androidx.lifecycle.Observer;

import app.chat.friends.HomeFragment;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;
import com.torbenex.live.features.home.activity.HomeActivity;
import com.torbenex.live.features.story.fragments.PostFragment;

import gl.l_2;

import hl.i_2;

/**
 * A single observer class serving several screens: onChanged ignores kind and always forwards,
 * while g branches on kind first.
 */
public final class LambdaObserver implements Observer, j8.f_2 {
    public final int kind;
    public final l_2 callback;

    public LambdaObserver(int kind, l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int initialTab = HomeActivity.INITIAL_TAB;
        i_2.f(this.callback, "$tmp0");
        this.callback.invoke(value);
    }

    @Override
    public final void g(Object value) {
        // The kind only selects which host class is touched before the callback runs.
        switch (this.kind) {
            case 0:
                l_2 callback = this.callback;
                int defaultPage = ReceivedEmailFragment.DEFAULT_PAGE;
                i_2.f(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                l_2 callback2 = this.callback;
                int defaultValue3 = GiftStoreActivity.DEFAULT_VALUE3;
                i_2.f(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 3:
                l_2 callback3 = this.callback;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                i_2.f(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            // Kind 2 and any value not listed land here; like every other branch, it hands value
            // to the callback unchanged.
            default:
                l_2 callback4 = this.callback;
                int defaultIndex2 = PostFragment.DEFAULT_INDEX;
                i_2.f(callback4, "$tmp0");
                callback4.invoke(value);
                return;
        }
    }
}
