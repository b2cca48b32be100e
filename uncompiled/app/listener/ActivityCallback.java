package app.listener;

import androidx.lifecycle.l0_2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;
import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;
import com.torbenex.live.features.story.fragments.OwnPostFragment;

import gl.l_2;

import hl.i_2;

// Forwards results and observed values to a Kotlin callback.
public final class ActivityCallback implements androidx.activity.result.b_2, l0_2 {
    public final l_2 callback;

    public final int selector;

    @Override
    public final void e(Object obj) {
        l_2 function1 = this.callback;
        // Throws ClassCastException if obj is not an androidx.activity.result.a_2.
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        i_2.f(function1, "$tmp0");
        function1.invoke(result);
    }

    @Override
    public final void g(Object obj) {
        // All four branches forward obj unchanged to the callback. They differ only in the static
        // field read beforehand.
        switch (this.selector) {
            case 1:
                l_2 function1 = this.callback;
                i_2.f(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                l_2 function12 = this.callback;
                int i = PostsWithHashtagActivity.LIST_INDEX;
                i_2.f(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 3:
                l_2 function13 = this.callback;
                int i2 = ExpandedSearchResultFragment.INITIAL_PAGE_INDEX;
                i_2.f(function13, "$tmp0");
                function13.invoke(obj);
                return;
            // Covers every selector outside 1 to 3.
            default:
                l_2 function14 = this.callback;
                int i3 = OwnPostFragment.INITIAL_PAGE;
                i_2.f(function14, "$tmp0");
                function14.invoke(obj);
                return;
        }
    }

    /**
     * selector affects only g. e forwards whatever its value.
     */
    public ActivityCallback(int i, l_2 function1) {
        this.selector = i;
        this.callback = function1;
    }
}
