package testing

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatFragment
import app.ui.binding.ChatScreenBinding
import com.google.gson.JsonParser
import com.torbenex.live.features.home.activity.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.Closeable

/**
 * The chat screen as a chat push opens it: Home asks for bob's private room 77 and shows it, with a
 * logged-in session and the app's services on a [LocalApi] (see [ChatRoomFixture]) that answers
 * every request with [roomBody].
 */
class ChatScreen(roomBody: String = room()) : Closeable {
    val fx: ChatRoomFixture
    val home: HomeActivity
    val chat: ChatFragment
    val views: ChatScreenBinding get() = chat.binding as ChatScreenBinding

    init {
        startFirebase()
        fx = ChatRoomFixture()
        fx.api.body = roomBody
        // The screens it opens (forward, profile, friends) reach the same server.
        pointAppAt(fx.api)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HomeActivity::class.java).setAction("ACTION_SHOW_CHAT_FRAGMENT").putExtra("userName", "bob")
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idleUntil { home.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        chat = home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** The JSON body of the send_message request that [action] makes. */
    fun sentBy(action: () -> Unit): com.google.gson.JsonObject {
        val before = fx.api.requests.size
        action()
        idleUntil { fx.api.requests.drop(before).any { it.path.endsWith("/send_message") } }
        val sent = fx.api.requests.drop(before).single { it.path.endsWith("/send_message") }
        check(sent.path == "/api/v1/chat_rooms/77/send_message") { sent.path }
        return JsonParser.parseString(sent.body).asJsonObject
    }

    /** The shown row of the room's message list whose message has id [messageId], once the list has loaded them. */
    fun row(messageId: Int): RecyclerView.ViewHolder {
        val list = views.chatRecyclerView
        if (list.childCount == 0) {
            // The room's messages come in as the list asks for its next page.
            app.chat.LoadMoreFunction(chat).invoke()
            idleUntil { list.adapter!!.itemCount > 0 }
        }
        return rows(list).map { list.getChildViewHolder(it) }
            .single { (chat.chatAdapter!!.fastAdapter.getItem(it.bindingAdapterPosition) as? app.chat.ChatMessageBinder)?.message?.id == messageId }
    }

    /** The rows [list] shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<android.view.View> {
        list.measure(0, 0)
        list.layout(0, 0, 720, 1440)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    override fun close() = fx.close()

    companion object {
        /** Room 77's body, with [messages] (JSON objects) in it. */
        fun room(vararg messages: String) =
            """{"success":true,"chat_room":{"id":"77","name":"bob","description":"","type":"Personal",
                "messages":[${messages.joinToString(",")}]}}"""

        /** A message [id] from bob. */
        fun message(id: Int, text: String, category: String = "text", extra: String = "") =
            """{"id":$id,"text":"$text","category":"$category","user":{"id":"2","username":"bob"}$extra}"""
    }
}

/**
 * The controls under [root], shown or not, labelled [labelRes] (their text or description); a label
 * on a control's face counts as the control's (a tap on it lands on the control).
 */
fun labelled(root: android.view.View, labelRes: Int): List<android.view.View> {
    val label = root.context.getString(labelRes)
    fun all(view: android.view.View): Sequence<android.view.View> = sequenceOf(view) +
        ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { all(group.getChildAt(it)) } } ?: emptySequence())
    return all(root).filter { it.contentDescription?.toString() == label || (it as? android.widget.TextView)?.text?.toString() == label }
        .map { face -> generateSequence(face) { it.parent as? android.view.View }.first { it.hasOnClickListeners() } }.toList()
}
