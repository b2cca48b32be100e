/*
 * FastAdapter item that shows one Activity2 as a recent-activity row. createBinding inflates the
 * row and wraps its root and three child views in a hand-written ViewBinding. bindView fills those
 * views: the photo URI goes to the SimpleDraweeView, the text goes through fromHtml, and the date
 * is shown as given.
 */
package app.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.activity.Activity2
import app.files.fromHtml
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.torbenex.live.R

/**
 * Row of a profile's recent activity: its photo, text and date.
 */
class ActivityItem(val activity: Activity2) :
    ModelAbstractBindingItem<Activity2, ActivityItem.Binding>(activity) {

    class Binding(
        private val root: LinearLayout,
        val photo: SimpleDraweeView,
        val text: TextView,
        val date: TextView,
    ) : ViewBinding {
        override fun getRoot(): View = root
    }

    /**
     * The adapter uses this id to group rows of one view type, so their views can be reused for
     * each other.
     */
    override val type: Int
        get() = R.id.adapter_recent_activity_item_id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        // attachToRoot is false because the list adds the row itself. The layout's root must be a
        // LinearLayout for the cast below.
        val view = inflater.inflate(R.layout.recent_activity_item, parent, false)
        return Binding(
            view as LinearLayout,
            view.findViewById(R.id.recentActivityPhoto),
            view.findViewById(R.id.recentActivityText),
            view.findViewById(R.id.recentActivityDate),
        )
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        binding.photo.setImageURI(activity.photo)
        binding.text.text = fromHtml(activity.text)
        binding.date.text = activity.date
    }
}
