package testing

import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.story.activity.PostActivity
import org.robolectric.Robolectric

/**
 * The feed's answer: bob's post 11, my post 12 and bob's poll 13 ("Tea or coffee?", options 3 "Tea"
 * with one vote and 4 "Coffee").
 */
const val FEED_BODY = """{"success":true,"posts":[
    {"id":"11","content":"hi","created_at":"2026-12-01T10:00:00.000Z","reaction_count":2,"user":{"id":"2","username":"bob"}},
    {"id":"12","content":"mine","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}},
    {"id":"13","content":"Tea or coffee?","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"},
     "options":[{"id":3,"answer":"Tea","vote_count":1},{"id":4,"answer":"Coffee","vote_count":0}]}]}"""

/** The story screen as the app starts it, its feed loaded from [api] with [FEED_BODY]. */
fun openFeed(api: LocalApi): PostActivity {
    api.body = FEED_BODY
    val screen = Robolectric.buildActivity(PostActivity::class.java).setup().get()
    idleSocial()
    return screen
}

/** The holders of the rows [list] shows, laid out on a tall screen. */
fun shownRows(list: RecyclerView): List<RecyclerView.ViewHolder> {
    list.measure(0, 0); list.layout(0, 0, 360, 4000)
    return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
}

/** The feed's rows on [screen]. */
fun feedRows(screen: PostActivity) = shownRows(screen.findViewById(R.id.storyRecycler))

/** [intent] as another activity receives it: written to a parcel and read back, as the system passes results. */
fun parcelled(intent: android.content.Intent): android.content.Intent {
    val parcel = android.os.Parcel.obtain()
    try {
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return android.content.Intent.CREATOR.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
