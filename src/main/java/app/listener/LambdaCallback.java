/*
 * Lets one Function1 act as an activity result callback, a Play services OnSuccessListener and a
 * lifecycle Observer. Each of the three entry points hands its argument to the single stored
 * function. Only onActivityResult narrows the type first.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.torbenex.live.features.account.RegisterActivity;
import com.torbenex.live.features.explore.activity.GiftStoreActivity;
import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;
import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import com.google.android.gms.tasks.OnSuccessListener;

// Forwards results and observed values to a Kotlin callback.
public final class LambdaCallback implements androidx.activity.result.ActivityResultCallback, OnSuccessListener, Observer {
    /**
     * Set once in the constructor and shared by all three entry points.
     */
    public final Function1 callback;

    public final int selector;

    @Override
    public final void onChanged(Object obj) {
        // Each branch invokes the callback with obj, so selector 2, 3 or any other value such as 0
        // gives the same call. The branches differ only in which static field they read into an
        // unused local.
        switch (this.selector) {
            case 2:
                Function1 function1 = this.callback;
                int i = GiftStoreActivity.DEFAULT_VALUE3;
                i_2.f(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                Function1 function12 = this.callback;
                int i2 = ExpandedSearchResultFragment.INITIAL_PAGE_INDEX;
                i_2.f(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.callback;
                int i3 = PostFragment.DEFAULT_INDEX;
                i_2.f(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }

    /**
     * selector is read only by onChanged. onSuccess and onActivityResult forward to the callback whatever its value.
     */
    public LambdaCallback(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.callback;
        i_2.f(function1, "$tmp0");
        // The task's result reaches the callback unchecked. Because Function1 is raw, any type
        // passes through.
        function1.invoke(obj);
    }

    @Override
    public final void onActivityResult(Object obj) {
        Function1 function1 = this.callback;
        // Throws ClassCastException if obj is not an androidx.activity.result.ActivityResult.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        i_2.f(function1, "$tmp0");
        function1.invoke(result);
    }
}
