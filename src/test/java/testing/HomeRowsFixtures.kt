package testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatRoom
import com.google.gson.Gson
import com.torbenex.live.core.data.source.room.database.InWeDatabaseManager
import requests.RoomJoinRequest

/** Home's list rows, rooms as the server sends them, and the database the joins write to. */
object HomeRowsFixtures {
    /** A public room as the server's JSON gives it. */
    fun room(id: String, name: String) =
        """{"id":"$id","name":"$name","description":"","type":"Public","capacity":20,"total_participants":3,"messages":[]}"""

    /** The request a friends screen finishes with to open room [id]. */
    fun joinRequest(id: String, name: String) = RoomJoinRequest(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN,
        Gson().fromJson(room(id, name), ChatRoom::class.java), null)

    /** Lays [list] out on a tall screen and gives the row of its first item of [type]. */
    fun row(list: RecyclerView, type: Class<*>): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        val adapter = list.adapter as com.mikepenz.fastadapter.FastAdapter<*>
        val position = (0 until adapter.itemCount).first { type.isInstance(adapter.getItem(it)) }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The app keeps one database for the process; the next test's app builds its own. */
    fun closeDatabase() {
        appComponent.databaseManager.get().close()
        InWeDatabaseManager.instance = null
    }
}
