/*
 * Yields this view first, then, if it is a ViewGroup, all its descendants lazily.
 */
package app.view.coroutines

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

val View.allViews : Sequence<View> get() = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.descendants)
    }
}
