package testing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chatroom2.RoomsFragment
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity
import app.model4.ParcelableBase
import com.torbenex.live.features.room.info.EditRoomInfoActivity
import com.torbenex.live.features.room.info.RoomInfoActivity
import org.robolectric.Shadows.shadowOf
import navigation.ActivityLauncher
import org.robolectric.Robolectric
import requests.RoomJoinRequest

/** Home's rooms page (page 1) and the room edit screen, on a [LocalApi], for the rooms jobs' screen tests. */
object RoomScreenFixtures {
    /** A public room as the server's JSON gives it. */
    fun room(id: String, name: String, extra: String = "") =
        """{"id":"$id","name":"$name","description":"","type":"Public","capacity":20,"total_participants":3,"users":[],"messages":[]$extra}"""

    /** One body for Home's loads: page 0's rows and the rooms page's five sections. */
    val homeBody = """{"success":true,"status":200,"message":"Done","all":[],"messages":[],"users":[],
        |"user":{"id":"7","username":"alice"},
        |"own_rooms":[${room("1", "Mine", ""","is_favorite":true""")}],"official":[${room("2", "News")}],
        |"recent":[${room("3", "Lately")}],"game":[${room("4", "Cards")}],"random":[${room("5", "Buzz")}]}""".trimMargin()

    /** Home as the app starts it, logged in and pointed at [api] (answering [homeBody]), with its rooms page loaded. */
    fun home(api: LocalApi): Pair<HomeActivity, RoomsFragment> {
        app.holder.OrderedMapHolder.cache.clear()
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        api.body = homeBody
        val home = HomeFixtures.start(HomeActivity::class.java)
        val rooms = home.supportFragmentManager.fragments.filterIsInstance<RoomsFragment>().single()
        HomeFixtures.await { rooms.ownAdapter.fastAdapter.adapterItemCount > 0 }
        return home to rooms
    }

    /** Presses [view] as a user does, a while after the screen opened (the app's debounced buttons drop earlier presses). */
    fun press(view: View) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        view.performClick()
    }

    /** The rows [list] shows, laid out on a tall screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The room names a rooms section shows, in its rows (laid out; see [rows]) and its list. */
    fun names(list: RecyclerView): List<String> {
        val shown = rows(list).map { it.findViewById<TextView>(R.id.nameTextView).text.toString() }
        val adapter = list.adapter as com.mikepenz.fastadapter.FastAdapter<*>
        return (0 until adapter.itemCount).map { (adapter.getItem(it) as app.chatroom2.RoomItem).room.name }
            .also { listed -> check(shown.containsAll(listed)) { "$listed not all shown in $shown" } }
    }

    /** Room [roomId]'s info screen, started as the chat menu starts it, once [infoBody] (its info) is shown. */
    fun roomInfo(api: LocalApi, roomId: String, infoBody: String): RoomInfoActivity {
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        api.body = infoBody
        ActivityLauncher.launch(HomeFixtures.app, RoomInfoActivity::class,
            RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, id = roomId), clearTask = true)
        val intent = shadowOf(HomeFixtures.app).nextStartedActivity
        val info = Robolectric.buildActivity(RoomInfoActivity::class.java, intent).setup().get()
        HomeFixtures.await { RoomInfoActivity.viewsOf(info).roomInfoContainer.visibility == View.VISIBLE }
        return info
    }

    /** The edit screen the info screen's edit item opens, once it shows the room's info. */
    fun editRoom(info: RoomInfoActivity): EditRoomInfoActivity {
        shadowOf(info).clickMenuItem(R.id.profileEditMenu)
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditRoomInfoActivity::class.java, intent).setup().get()
        HomeFixtures.await { edit.roomInfo != null }
        return edit
    }
}
