package app.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The RecyclerView a ViewPager2 lays its pages out in (its one child). */
fun getRecyclerView(pager: ViewPager2): View = pager.getChildAt(0)

/** Turns off the glow (or stretch) shown when the list is scrolled past either end. */
fun RecyclerView.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
