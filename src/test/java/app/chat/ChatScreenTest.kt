/*
 * Robolectric tests that drive the chat room screen through a ChatScreen helper: each test opens a
 * room built from a message JSON, clicks real views, then checks what reached the local API fake,
 * which activity or popup was started, or what the rows show. The open helper keeps the screen it
 * made in a field, and tearDown closes it after every test, even one that fails. A server answer
 * is staged by setting s.fx.api.body before the step that makes the request, so the order of those
 * lines matters. Activities started from Home are not launched on their own; tests take the
 * started intent and build that activity by hand.
 */
package app.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.torbenex.live.R
import com.torbenex.live.features.chat.activity.MessageForwardActivity
import com.torbenex.live.features.room.info.RoomInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.ChatScreen
import testing.ChatScreen.Companion.message
import testing.ChatScreen.Companion.room
import testing.idleUntil
import testing.labelled
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull

/**
 * Jobs on the chat room screen and the chat settings' rows, through bob's private room
 * 77 opened from a chat push.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatScreenTest {
    /**
     * Holds the screen opened last so tearDown can close it; it stays null when a test never calls
     * open, and the ?. call in tearDown then does nothing.
     */
    private var screen: ChatScreen? = null
    /**
     * With no argument the room comes from room() alone; the screen is stored before it is
     * returned, so a test that fails later still has it closed.
     */
    private fun open(body: String = room()) = ChatScreen(body).also { screen = it }

    @After
    fun tearDown() { screen?.close() }

    @Test
    fun theHelpButtonAsksTheBotForItsCommands() {
        val s = open()
        // sentBy runs the click and hands back the body of the request it caused as JSON; the help
        // button is expected to send the text !h as a game-type message.
        val sent = s.sentBy { s.views.hideTextButton.performClick() }
        assertEquals("!h", sent["message"].asString)
        assertEquals("game", sent["type"].asString)
    }

    @Test
    fun aLongPressedMessageIsCopied() {
        val s = open(room(message(11, "hello there")))
        // A long press opens the edit sheet, and the wait below holds until it reports showing
        // before its copy row is looked up.
        s.row(11).itemView.performLongClick()
        idleUntil { s.chat.chatEditSheet.isShowing }
        s.chat.chatEditSheet.findViewById<android.view.View>(com.torbenex.live.R.id.chatCopyLayout)!!.performClick()
        // The copied text is read back from the system clipboard, and the latest toast confirms
        // the copy.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello there", clipboard.primaryClip?.getItemAt(0)?.text)
        assertEquals("Message Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLinkInAMessageOpensInTheBrowserOnceConfirmed() {
        // The rich_link category is what gives this row a link to open, from the URL inside its
        // text.
        val s = open(room(message(12, "look at https://example.com/page", category = "rich_link")))
        s.row(12).itemView.performClick()
        // Waits for the dialog to be added and its view created, because its binding's button can
        // only be clicked after that.
        idleUntil { s.chat.childFragmentManager.fragments.any { it is app.dialog.ConfirmOpenLinkDialog && it.view != null } }
        val dialog = s.chat.childFragmentManager.fragments.filterIsInstance<app.dialog.ConfirmOpenLinkDialog>().single()
        dialog.binding.actionButton.performClick()
        // Confirming starts an ACTION_VIEW intent from Home with the link as its data string.
        val opened = shadowOf(s.home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/page", opened.action to opened.dataString)
    }

    @Test
    fun aMessageIsForwardedToAFriendPickedFromTheList() {
        val s = open(room(message(11, "pass it on")))
        s.row(11).itemView.performLongClick()
        idleUntil { s.chat.chatEditSheet.isShowing }
        s.chat.chatEditSheet.findViewById<android.view.View>(com.torbenex.live.R.id.chatForwardLayout)!!.performClick()
        // The friend list answer is staged before the forward activity is built, because its setup
        // sends the friend list request.
        s.fx.api.body = """{"success":true,"users":[{"id":"9","username":"carol"}]}"""
        // The intent Home tried to start is taken and built by hand with setup(), since
        // Robolectric does not launch it.
        val forward = Robolectric.buildActivity(MessageForwardActivity::class.java, shadowOf(s.home).nextStartedActivity).setup().get()
        val list = forward.binding.forwardUserRecyclerView
        idleUntil { list.childCount > 0 }
        assertEquals("GET /api/v1/friendship/friend_list", s.fx.api.last.method + " " + s.fx.api.last.path)
        s.fx.api.body = """{"success":true}"""
        // The send button on the first friend's row forwards message 11; the request must carry
        // the message id, the forward category and the picked username as to_reply.
        val sent = s.sentBy { list.getChildAt(0).findViewById<android.view.View>(com.torbenex.live.R.id.sendButton).performClick() }
        assertEquals(listOf("11", "forward", "carol"), listOf("message_id", "category", "to_reply").map { sent[it].asString })
    }

    @Test
    fun aLaterPageOfFriendsToForwardToIsListedBelowTheFirst() {
        val s = open(room(message(11, "pass it on")))
        s.row(11).itemView.performLongClick()
        idleUntil { s.chat.chatEditSheet.isShowing }
        s.chat.chatEditSheet.findViewById<View>(R.id.chatForwardLayout)!!.performClick()
        // Builds a friend list answer whose users have ids from the range and usernames u plus the
        // id, so 21..22 gives u21 and u22.
        fun friends(ids: IntRange) = """{"success":true,"users":[${ids.joinToString(",") { """{"id":"$it","username":"u$it"}""" }}]}"""
        // Twenty friends fill the first page; the two-friend later page is staged only after the
        // first page has loaded.
        s.fx.api.body = friends(1..20)
        val forward = Robolectric.buildActivity(MessageForwardActivity::class.java, shadowOf(s.home).nextStartedActivity).setup().get()
        val list = forward.binding.forwardUserRecyclerView
        idleUntil { list.childCount > 0 }
        s.fx.api.body = friends(21..22)
        // The user drags the list up to its end.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        // Hand-made touch events at x 10, with down time and event time 0.
        touch(MotionEvent.ACTION_DOWN, 700f)
        var y = 700f
        // Moves the finger up 20 pixels per step until a request asks for page 1, giving up once y
        // falls to -3000, so a list that never pages stops after at most 185 moves from 700.
        while (s.fx.api.last.query["page"] != "1" && y > -3000f) { y -= 20f; touch(MotionEvent.ACTION_MOVE, y) }
        touch(MotionEvent.ACTION_UP, y)
        // The item count leaving 20 means the later page has been added.
        idleUntil { list.adapter!!.itemCount != 20 }
        val items = list.adapter as com.mikepenz.fastadapter.FastAdapter<*>
        // The later page must follow the first, giving u1 through u22 in order.
        assertEquals((1..22).map { "u$it" }, (0 until items.itemCount).map { (items.getItem(it) as participant.ForwardUserItem).model.username })
    }

    @Test
    fun aQuotedMessageNotInTheListIsFetchedAndShown() {
        // Message 12 quotes message 5, which is not among the room's loaded messages, so tapping
        // the quote has to fetch it by id.
        val s = open(room(message(12, "yes, that", extra = ""","quote":{"id":5,"text":"lunch?"}""")))
        val row = s.row(12)
        s.fx.api.body = """{"success":true,"message_new":${message(5, "lunch?")}}"""
        row.itemView.findViewById<android.view.View>(com.torbenex.live.R.id.repliedLayout).performClick()
        val items = s.chat.chatAdapter!!.fastAdapter
        // Waits until the fetched message sits at the top of the chat adapter.
        idleUntil { (items.getItem(0) as ChatMessageBinder).message.id == 5 }
        assertEquals("GET /api/v1/chat_rooms/77/messages/5", s.fx.api.last.method + " " + s.fx.api.last.path)
        assertEquals("lunch?", (items.getItem(0) as ChatMessageBinder).message.text)
    }

    @Test
    fun aSharedImageOpensFullScreen() {
        // An image-category row whose image URL comes in the extra JSON; a plain click on it
        // should open the photo popup.
        val s = open(room(message(13, "", category = "image", extra = ""","image":{"url":"http://127.0.0.1:9/p.png"}""")))
        s.row(13).itemView.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup is app.image.PhotoPopupWindow && popup.isShowing)
    }

    @Test
    fun theParticipantsPanelListsTheRoomsUsers() {
        val s = open()
        // Two participants are staged; each entry nests its user object under user, which the list
        // reads back as user.user.
        s.fx.api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"bob"}},
            {"id":"8","user":{"id":"8","username":"carol"}}]}"""
        // Tapping the frame container opens the participants panel, which requests the room's
        // participants.
        s.views.frameContainer.performClick()
        val shown = s.chat.gameAdapter!!.fastAdapter
        idleUntil { shown.itemCount == 2 }
        // any is used because other requests can come before or after the participants one.
        assertTrue(s.fx.api.requests.toList().any { it.method + " " + it.path == "GET /api/v1/chat_rooms/77/participants" })
        assertEquals(listOf("bob", "carol"), (0 until 2).map { (shown.getItem(it) as participant.ParticipantItem).user.user?.username })
        assertEquals(android.view.View.VISIBLE, s.views.participantsContainer.visibility)
    }

    @Test
    fun aGiftGoesToARecipientPickedFromTheSuggestions() {
        val s = open()
        s.fx.api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"bob"}},
            {"id":"8","user":{"id":"8","username":"carol"}}]}"""
        // Typing /gift starts the recipient suggestions; the looper is moved on 600 ms before
        // waiting so a delayed lookup gets to run.
        s.views.chatInputEditText.setText("/gift")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        idleUntil { s.chat.mentionsAdapterGift.itemCount == 2 }
        assertTrue(s.fx.api.requests.toList().any { it.path == "/api/v1/chat_rooms/77/participants" })
        // Picking the second suggestion writes the command, the name and a trailing space into the
        // input.
        s.rows(s.views.playerList)[1].performClick()
        assertEquals("/gift carol ", s.views.chatInputEditText.text.toString())
        // The keyboard's send action sends the text without the trailing space, as a gift-type
        // message with no category field.
        val sent = s.sentBy { s.views.messageInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND) }
        assertEquals("/gift carol" to "gift", sent["message"].asString to sent["type"].asString)
        assertTrue(!sent.has("category"))
    }

    /** Shows the participants panel (bob alone) and gives the pick of a row of bob's sheet. */
    private fun participantsSheet(s: ChatScreen): (Int) -> Unit {
        // One participant is staged so the expanded list has a single row, whose options button
        // opens the sheet.
        s.fx.api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"bob"}}]}"""
        s.views.frameContainer.performClick()
        // The panel counts as ready when the bridge table adapter holds that one item.
        idleUntil { s.chat.bridgeTableAdapter!!.fastAdapter.itemCount == 1 }
        val sheet = s.chat.mentionsSheet!!
        // The returned function reopens the sheet from the row's options button before every pick,
        // so it can be called once per row.
        return { row ->
            s.rows(s.views.participantsExpandedRecyclerView)[0].findViewById<android.view.View>(R.id.options).performClick()
            sheet.findViewById<android.view.View>(row)!!.performClick()
        }
    }

    @Test
    fun aParticipantsSheetRequestsFriendshipBlocksAndOpensTheirScreens() {
        val s = open()
        val pick = participantsSheet(s)
        // One Done answer serves both friendship calls in the loop.
        s.fx.api.body = """{"success":true,"message":"Done"}"""
        for ((row, path) in listOf(R.id.friend_request to "add_friend", R.id.block to "block_user")) {
            pick(row)
            idleUntil { s.fx.api.last.path == "/api/v1/friendship/$path" }
            // Each call must post the participant's id as form field user_id and nothing else.
            assertEquals(mapOf("user_id" to "7"), s.fx.api.last.form)
        }
        // Rows that open screens are checked by the short class name of each activity Home starts.
        val opened = listOf(R.id.profile, R.id.transfer_credit, R.id.btnSendMail).map {
            pick(it)
            shadowOf(s.home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("ProfileFriendActivity", "TransferCreditActivity", "ComposeEmailActivity"), opened)
    }

    @Test
    fun aProfileOpenedFromTheParticipantsHandsItsChatToHome() {
        val s = open()
        participantsSheet(s)(R.id.profile)
        val profile = shadowOf(s.home).nextStartedActivityForResult
        // The profile must be started for a result with request code 101, the one the result below
        // is delivered against.
        assertEquals("ProfileFriendActivity" to 101, profile.intent.component!!.shortClassName.substringAfterLast('.') to profile.requestCode)
        // The profile's Message finishes it with the private chat, which Home opens.
        val result = Intent().putExtra(navigation.ActivityLauncher.EXTRA_TASK, testing.HomeRowsFixtures.joinRequest("40", "bob") as android.os.Parcelable)
        // Delivers a join request for room 40 as the profile's result, as its Message button
        // would.
        shadowOf(s.home).receiveResult(profile.intent, android.app.Activity.RESULT_OK, result)
        // Passes once Home's current pager page is a ChatFragment showing room 40.
        idleUntil { (s.home.homePagerAdapter.getItem(s.home.binding.pager.currentItem) as? app.chat.ChatFragment)?.getChatRoom()?.id == "40" }
    }

    @Test
    fun aModeratorsProfileOpensFromTheRoomsInfo() {
        val s = open()
        // The camera button opens the room options popup, whose room info row starts
        // RoomInfoActivity for a result.
        s.views.cameraButton.performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        menu.findViewById<android.view.View>(R.id.chatOptionRoomInfo).performClick()
        // The room info answer is staged before the info activity is built, since its setup
        // requests the room info.
        s.fx.api.body = """{"success":true,"room_info":{"owner":"me","role":"owner",
            "moderators":[{"is_super_mod":false,"user":{"id":"7","username":"bob","profile_picture":{"small":{"url":"p.png"}}}}]}}"""
        val opened = shadowOf(s.home).nextStartedActivityForResult
        assertEquals(101, opened.requestCode)
        val info = Robolectric.buildActivity(RoomInfoActivity::class.java, opened.intent).setup().get()
        val list = (info.binding as app.ui.binding.RoomInfoBinding).moderatorRecyclerView
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("/api/v1/chat_rooms/77/info", s.fx.api.last.path)
        s.rows(list)[0].performClick()
        val started = shadowOf(info).nextStartedActivityForResult
        val profile = started.intent
        assertEquals("ProfileFriendActivity", profile.component!!.shortClassName.substringAfterLast('.'))
        // The profile intent carries the moderator's id through the launcher extra.
        assertEquals("7", (navigation.ActivityLauncher.getExtra(profile) as requests.RoomJoinRequest<*>).id)
        // The profile's Message room goes back through the info screen, which was opened for Home's result.
        val result = Intent().putExtra(navigation.ActivityLauncher.EXTRA_TASK, testing.HomeRowsFixtures.joinRequest("40", "bob") as android.os.Parcelable)
        // The info screen must finish and pass the join request on as its own result, so it
        // reaches Home, which started it with code 101.
        shadowOf(info).receiveResult(profile, android.app.Activity.RESULT_OK, result)
        assertTrue(info.isFinishing)
        assertEquals("40", ((navigation.ActivityLauncher.getExtra(shadowOf(info).resultIntent) as requests.RoomJoinRequest<*>).parentItem as app.model3.ChatRoom).id)
    }

    @Test
    fun aPickedAndEditedPhotoIsSentWithItsCaption() {
        val s = open()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val photo = java.io.File(app.cacheDir, "p.jpg")
        // A real 20 by 20 JPEG is written so the picked file can be read and encoded.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        s.views.galleryButton.performClick()
        val options = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Position 1 of the dialog's list is the gallery choice.
        options.performItemClick(options.getChildAt(1), 1, 1L) // gallery
        val picker = shadowOf(s.home).nextStartedActivityForResult.intent
        // The picker's result hands back the file URI, and Home then starts the image editor for a
        // result.
        shadowOf(s.home).receiveResult(picker, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        val editor = shadowOf(s.home).nextStartedActivityForResult.intent
        assertEquals("com.example.sisimageeditor.ui.activity.ImageEditActivity", editor.component!!.className)
        val sent = s.sentBy {
            // The editor's result gives the edited path and caption, and the photo is sent in
            // answer to it, inside sentBy.
            shadowOf(s.home).receiveResult(editor, android.app.Activity.RESULT_OK,
                Intent().putExtra("EXTRA_EDITED_PATH", photo.path).putExtra("EXTRA_CAPTION", "sunset"))
        }
        assertEquals("sunset" to "image", sent["message"].asString to sent["type"].asString)
        // The file goes as a base64 data URL with the JPEG type.
        assertTrue(sent["base64_file"].asString.startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun aRecordedVoiceMessageIsSentWithItsLength() {
        val s = open()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // single() fails unless exactly one view carries the record label.
        labelled(s.chat.requireView(), R.string.chat_record_voice).single().performClick()
        // The microphone writes the recording.
        val recorder = s.chat.getVoiceViewModel().mediaPlaybackHelper.recorder!!
        // Three bytes are written at the recorder's output path as the recording's content, and
        // the send below must encode exactly these.
        java.io.File(shadowOf(recorder).outputPath).writeBytes(byteArrayOf(1, 2, 3))
        // Two seconds of looper time pass, so the length sent in the message field must be at
        // least 2000 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val sent = s.sentBy { labelled(s.chat.requireView(), R.string.chat_send_recording).single().performClick() }
        assertEquals("audio", sent["type"].asString)
        assertTrue(sent["message"].asString.toLong() >= 2000)
        // trim allows for a trailing line break after the encoded data.
        assertEquals("data:audio/mpeg;base64,AQID", sent["base64_file"].asString.trim())
    }

    @Test
    fun aRecordingIsThrownAwayWithTheCancelControl() {
        val s = open()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        labelled(s.chat.requireView(), R.string.chat_record_voice).single().performClick()
        val recording = java.io.File(shadowOf(s.chat.getVoiceViewModel().mediaPlaybackHelper.recorder!!).outputPath)
        recording.writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        labelled(s.chat.requireView(), R.string.chat_cancel_recording).single().performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Cancelling must delete the recording file and send nothing.
        assertFalse(recording.exists())
        assertTrue(s.fx.api.requests.none { it.path.endsWith("/send_message") })
    }

    @Test
    fun aVoiceRowShowsTheRecordingsLength() {
        // An audio message's text is its length in milliseconds, so 7000 shows as 00:07.
        val s = open(room(message(14, "7000", category = "audio")))
        assertEquals("00:07", s.row(14).itemView.findViewById<TextView>(R.id.durationText).text.toString())
    }

    /** Room 77 with bob's text 11 and picture 13, opened with the chat setting [flag] switched on. */
    private fun openWith(flag: String?): ChatScreen {
        // The flag is written to the session store before the screen opens, so rows are bound with
        // it on; null writes no flag.
        flag?.let { session.SessionStore(RuntimeEnvironment.getApplication()).putFlag(it, true) }
        return open(room(message(11, "hi"), message(13, "", category = "image", extra = ""","image":{"url":"http://127.0.0.1:9/p.png"}""")))
    }

    /**
     * A placeholder means the view still holds the stock gallery icon rather than a loaded
     * picture.
     */
    private fun ImageView.isPlaceholder() = drawable != null && shadowOf(drawable).createdFromResId == android.R.drawable.ic_menu_gallery

    @Test
    fun classicChatShowsTheTextAsAClassicLine() {
        val row = openWith("classicchat").row(11).itemView
        // The classic line is the sender's name, a colon and the text.
        assertEquals("bob: hi", row.findViewById<TextView>(R.id.itemText).text.toString())
    }

    @Test
    fun lightChatShowsTheTextInALightBubble() {
        val bubble = openWith("light_chat").row(11).itemView.findViewById<View>(R.id.chatIncomingLayout)
        // The incoming bubble's background must be a plain color equal to the light bubble color.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.chat_light_bubble), (bubble.background as ColorDrawable).color)
    }

    @Test
    fun withNoSettingTheTextHasNoLightBubbleAndASharedPictureWaitsToBeOpened() {
        val s = openWith(null)
        assertNull(s.row(11).itemView.findViewById<View>(R.id.chatIncomingLayout).background)
        assertTrue(s.row(13).itemView.findViewById<ImageView>(R.id.chatReplyImageView).isPlaceholder())
    }

    @Test
    fun aSharedPictureLoadsInItsRowWhenTheSettingIsOn() {
        // With loadsharedimage on, the picture row no longer shows the gallery placeholder.
        assertFalse(openWith("loadsharedimage").row(13).itemView.findViewById<ImageView>(R.id.chatReplyImageView).isPlaceholder())
    }
}
