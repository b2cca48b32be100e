/*
 * Lets one Function1 serve both as an activity result callback and as a lifecycle Observer. The
 * constructor stores a selector and the function, and each entry point passes its argument
 * straight to the function.
 */
package app.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import kotlin.jvm.functions.Function1;

import hl.i_2;

// Forwards results and observed values to a Kotlin callback.
public final class ActivityCallback implements ActivityResultCallback, Observer {
    /**
     * Raw Function1, so the only type check is the cast in onActivityResult.
     */
    public final Function1 callback;

    public final int selector;

    @Override
    public final void onActivityResult(Object obj) {
        Function1 function1 = this.callback;
        // Throws ClassCastException if obj is not an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        i_2.f(function1, "$tmp0");
        // The result goes through as-is, with no check of its result code.
        function1.invoke(result);
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch, default included, invokes the callback with obj unchanged, so any selector
        // such as 7 behaves like 1. Case 2 additionally reads PostsWithHashtagActivity.LIST_INDEX
        // into a local.
        switch (this.selector) {
            case 1:
                Function1 function1 = this.callback;
                i_2.f(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Function1 function12 = this.callback;
                int i = PostsWithHashtagActivity.LIST_INDEX;
                i_2.f(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 3:
                Function1 function13 = this.callback;
                i_2.f(function13, "$tmp0");
                function13.invoke(obj);
                return;
            default:
                Function1 function14 = this.callback;
                i_2.f(function14, "$tmp0");
                function14.invoke(obj);
                return;
        }
    }

    /**
     * selector affects only onChanged. onActivityResult forwards whatever its value.
     */
    public ActivityCallback(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }
}
