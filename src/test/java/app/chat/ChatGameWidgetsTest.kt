/*
 * Uses a ChatGameRoom fixture to push JSON events into an open chat. It checks what the screen
 * shows and which bot commands its game widgets send. Text pushes become message rows.
 * Notification pushes carry an action such as show_character or user_cards, plus optional extra,
 * text or cards fields, and each test idles the main looper until the widget for that action
 * reaches the expected state. Sent commands are read back through room.sentBy, views through the
 * chat's ChatScreenBinding, and room is made per test and closed in tearDown.
 */
package app.chat

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import app.dialog.BridgeCallDialog
import app.dialog.CallBoardDialog
import app.ui.binding.ChatScreenBinding
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import testing.ChatGameRoom
import testing.idleUntil

/**
 * The chat room's live relay and game widgets: the server's events reach the open chat through
 * RelayClient, and the widgets they show send their bot commands to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatGameWidgetsTest {
    private val room = ChatGameRoom()
    /**
     * A getter, so the binding is read anew on each use, for instance after the chat's view is
     * rebuilt.
     */
    private val views get() = room.chat.binding as ChatScreenBinding

    @After
    fun tearDown() = room.close()

    /**
     * The texts of all items in the chat adapter, in list order; the cast expects every item to be
     * a ChatMessageBinder.
     */
    private val shownTexts
        get() = room.chat.chatAdapter!!.fastAdapter.adapterItems.map { (it as ChatMessageBinder).message.text }

    /**
     * User id 7 is bob here. The text is spliced into the JSON as it stands, so it must not
     * contain quotes.
     */
    private fun bobSays(id: Int, text: String) =
        room.push("""{"id":$id,"user_id":7,"text":"$text","category":"text","created_at":"2026-12-16T10:00:00.000Z"}""")

    /** Pushes the game bot's notification [action] and runs the main looper until [shown] holds. */
    private fun botEvent(action: String, fields: String = "", shown: () -> Boolean) {
        // fields is spliced in right after action, so it must start with a comma, as every
        // caller's string does.
        room.push("""{"id":1,"category":"notification","action":"$action"$fields}""")
        idleUntil(shown)
    }

    @Test
    fun aMessagePushedOnTheRoomsChannelIsShownAndMarkedSeen() {
        bobSays(90, "hello from bob")
        // The row shows first, and only then is the seen request awaited.
        idleUntil { shownTexts.lastOrNull() == "hello from bob" }
        idleUntil { room.fx.api.requests.any { it.path.endsWith("/message_seen") } }
        // The seen request's path carries 90, the pushed message's id.
        assertEquals("POST /api/v1/chat_rooms/90/message_seen", room.fx.api.requests.last { it.path.endsWith("/message_seen") }.let { "${it.method} ${it.path}" })
    }

    @Test
    fun theIncomingSoundPlaysOnlyWhenTheSettingIsOn() {
        // Every media source reports a 500 ms duration with no preparation delay, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        bobSays(90, "one")
        idleUntil { shownTexts.lastOrNull() == "one" }
        // With the setting off, the first message creates no player at all.
        assertNull(room.chat.audioPlayerHolder!!.mediaPlayer)

        // As the settings' sound-and-vibration switch stores it.
        room.fx.component.prefs.get().putFlag("enable_chat_room_audio_vibration", true)
        bobSays(91, "two")
        idleUntil { shownTexts.lastOrNull() == "two" }
        // Only once the flag is set does the next message give the holder a player, which the
        // shadow reports as STARTED.
        val player: MediaPlayer = room.chat.audioPlayerHolder!!.mediaPlayer
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
    }

    @Test
    fun theMillionaireBoardAloneShowsAndEachOfItsSixCharactersBets() {
        // The Millionaire bot's text line alone brings up the six-character board, while the
        // three-character board stays hidden.
        room.push("""{"id":2,"category":"text","bot_name":"Millionaire Bot","text":"bob opens the board"}""")
        idleUntil { views.opponentCharacter.isVisible }
        assertFalse(views.characterView.isVisible)
        // The extra value 18000 becomes the slider's maximum.
        botEvent("show_character", ""","extra":"18000"""") { views.resultLayout.isVisible }
        assertEquals(18000, views.volumeSeekBar.max)
        views.volumeSeekBar.progress = 3000
        // At 3000 on this 18000 slider the title reads $100, which is the amount assertBetsOf100
        // expects.
        assertEquals("$100", views.titleView.text.toString())
        assertBetsOf100(views.opponentCharacter, mapOf(R.id.ivDonkey to "d", R.id.ivJerry to "j", R.id.ivKing to "k", R.id.ivMonkey to "m", R.id.ivQueen to "q", R.id.ivTom to "t"))
        // As the bot closes it on "!stop": its line, then the hide.
        room.push("""{"id":3,"category":"text","bot_name":"Millionaire Bot","text":"bob closes the board"}""")
        // The hide event hides the six-character board, and the three-character board is still
        // hidden.
        botEvent("hide_character") { !views.opponentCharacter.isVisible }
        assertFalse(views.characterView.isVisible)
    }

    @Test
    fun theDonkeyMonkeyKingBoardShowsItsThreeCharactersAndEachBets() {
        // The same 18000 range applies. This board reuses the six-character board's ids but keeps
        // Queen, Tom and Jerry hidden.
        botEvent("show_dmk_character", ""","extra":"18000"""") { views.characterView.isVisible }
        assertEquals(listOf(false, false, false), listOf(R.id.ivQueen, R.id.ivTom, R.id.ivJerry).map { views.characterView.findViewById<View>(it).isVisible })
        views.volumeSeekBar.progress = 3000
        assertBetsOf100(views.characterView, mapOf(R.id.ivDonkey to "d", R.id.ivMonkey to "m", R.id.ivKing to "k"))
    }

    /** Each character of [board] (view id to its letter), tapped twice, bets the slider's 100 on it. */
    private fun assertBetsOf100(board: View, codes: Map<Int, String>) {
        // Each letter comes from the map, so ivDonkey, for example, must send "!b d 100".
        for ((id, code) in codes) {
            val character = board.findViewById<View>(id)
            character.performClick() // the first tap only picks the character
            assertEquals("!b $code 100", room.sentBy { character.performClick() })
        }
    }

    @Test
    fun theCallButtonTheBridgeBotShowsSendsTheCallPickedInTheDialog() {
        // The bridge bot's event must show the call button before the dialog can be opened from
        // it.
        botEvent("show_call_button") { views.bridgeCallButton.isVisible }
        views.bridgeCallButton.button("Call").performClick()
        idleUntil { room.chat.childFragmentManager.fragments.any { it is BridgeCallDialog && it.view != null } }
        val dialog = room.chat.childFragmentManager.fragments.filterIsInstance<BridgeCallDialog>().single()
        val picker = dialog.binding!!.callNumber
        // The picker allows calls from 2 to 8; picking 5 must send "!c 5".
        assertEquals(2 to 8, picker.minValue to picker.maxValue)
        picker.value = 5
        assertEquals("!c 5", room.sentBy { dialog.binding!!.btnCall.performClick() })
    }

    @Test
    fun turningThePhoneWithTheCallPickerOpenClosesIt() {
        botEvent("show_call_button") { views.bridgeCallButton.isVisible }
        views.bridgeCallButton.button("Call").performClick()
        idleUntil { room.chat.childFragmentManager.fragments.any { it is BridgeCallDialog && it.view != null } }
        // Recreates the activity while the dialog is open, as turning the phone does.
        room.chat.requireActivity().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() puts a new Home in place of the old one; it restores the old chat and its picker before opening
        // the chat afresh.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as HomeActivity
        val chats = { turned.supportFragmentManager.fragments.filterIsInstance<ChatFragment>() }
        idleUntil { chats().any { it.view != null } }
        assertFalse(turned.isFinishing)
        // None of the new Home's chats may hold a BridgeCallDialog, whether the chat was restored
        // or opened afresh.
        assertTrue(chats().none { chat -> chat.childFragmentManager.fragments.any { it is BridgeCallDialog } })
        turned.mConsumer.stop()
    }

    @Test
    fun aWheelBetSendsTheTappedSegmentWithTheSlidersAmount() {
        // Here extra 9000 sets the range. At 7000 the bet sent is 3000, and tapping tvEleven bets
        // on the letter w.
        botEvent("show_wheel_number", ""","extra":"9000"""") { views.wheelView.isVisible }
        views.volumeSeekBar.progress = 7000
        val eleven = views.wheelView.findViewById<View>(R.id.tvEleven)
        eleven.performClick() // the first tap only picks the segment
        assertEquals("!b w 3000", room.sentBy { eleven.performClick() })
    }

    @Test
    fun twentyNineCallsAndDoublesAreSentFromTheFlipper() {
        // An empty cards list is enough to show the flipper with its Call button.
        botEvent("call_button_29", ""","cards":[]""") { views.flipperView.isVisible }
        views.flipperView.button("Call").performClick()
        idleUntil { room.chat.childFragmentManager.fragments.any { it is CallBoardDialog && it.view != null } }
        val board = room.chat.childFragmentManager.fragments.filterIsInstance<CallBoardDialog>().single()
        // The call board's twentyTwo button sends "!c 22".
        assertEquals("!c 22", room.sentBy { board.binding.twentyTwo.performClick() })

        // double_bid adds a Double button to the flipper. Double sends "!r" and Skip sends "!s".
        botEvent("double_bid") { views.flipperView.shows("Double") }
        assertEquals("!r", room.sentBy { views.flipperView.button("Double").performClick() })
        assertEquals("!s", room.sentBy { views.flipperView.button("Skip").performClick() })
    }

    @Test
    fun theHeadOrTailBoardShowsBothBidsAndGoesOnRemove() {
        val board = views.coinGameBidLayout
        // The text field is split into the two bids shown, Heads 20 and Tails 30.
        botEvent("head_or_tail_board", ""","text":"Heads: 20,Tails: 30"""") { board.root.isVisible }
        assertEquals("20" to "30", board.tvHeadBidAmount.text.toString() to board.tvTailsBidAmount.text.toString())
        // The current-bid label stays hidden on this board.
        assertFalse(board.currentBidLabel.isVisible)

        botEvent("remove_board") { !board.root.isVisible }
        assertFalse(board.root.isVisible)
    }

    @Test
    fun theTurnWidgetNamesThePlayersAndTheBoardFollowsAutoPlay() {
        // The comma-separated names in extra give the current and the next player, with the space
        // after the comma dropped.
        botEvent("player_serial", ""","extra":"alice, bob"""") { views.currentTurnWidget.isVisible }
        val turn = views.currentTurnWidget.binding
        assertEquals("alice" to "bob", turn.usernameOngoingTurn.text.toString() to turn.usernameNextTurn.text.toString())

        // auto_play true shows the board with the on icon; false hides it and shows the off icon.
        botEvent("user_cards", ""","cards":[],"auto_play":true""") { views.boardLayout.isVisible }
        assertEquals(R.drawable.ic_auto_play_on, shadowOf(views.overlayBinding.img.drawable).createdFromResId)
        botEvent("user_cards", ""","cards":[],"auto_play":false""") { !views.boardLayout.isVisible }
        assertEquals(R.drawable.ic_auto_play_off, shadowOf(views.overlayBinding.img.drawable).createdFromResId)
    }

    @Test
    fun aDealtHandShowsAFacePerCard() {
        // Each card's image name matches a drawable, checked below by resource id.
        botEvent("user_cards", ""","cards":[{"image":"card_10h","command":"!p 10h","type":"h"},{"image":"card_as","command":"!p as","type":"s"}]""") {
            views.handList.adapter?.itemCount == 2
        }
        // Measured and laid out by hand so the list creates its child views before they are read.
        val hand = views.handList.apply { measure(0, 0); layout(0, 0, 720, 400) }
        assertEquals(listOf(R.drawable.card_10h, R.drawable.card_as),
            (0 until 2).map { shadowOf((hand.getChildAt(it) as ImageView).drawable).createdFromResId })
    }

    @Test
    fun aLargeHandScrollsWhileTheChatAndTheInputStayOnScreen() {
        // 24 copies of the same card make a hand large enough to need scrolling.
        val cards = (1..24).joinToString(",") { """{"image":"card_as","command":"!p as","type":"s"}""" }
        botEvent("show_join_button") { views.gameControlsLayout.isVisible }
        botEvent("player_serial", ""","extra":"alice, bob"""") { views.currentTurnWidget.isVisible }
        botEvent("user_cards", ""","cards":[$cards]""") { views.handList.adapter?.itemCount == 24 }
        botEvent("user_drawn_card", ""","text":"bob","cards":[{"image":"card_as","command":"!p as","type":"s"}]""") { views.turnLayout.isVisible }
        // Waits until no layout is pending before reading positions.
        idleUntil { !views.root.isLayoutRequested }
        val at = IntArray(2).also { views.messageInput.getLocationInWindow(it) }
        assertTrue(views.messageList.height > 0)
        // The input's bottom edge must stay within the window, so the large hand has not pushed it
        // off screen.
        assertTrue(at[1] + views.messageInput.height <= views.root.rootView.height)
        views.messageInput.setText("!p as")
        // The gift icon sends the typed text as it stands, here a play command.
        assertEquals("!p as", room.sentBy { views.giftIcon.performClick() })
    }

    @Test
    fun aWildCardIsPlayedWithTheColourPickedAboveTheHand() {
        botEvent("user_cards", ""","cards":[{"image":"card_wild","command":"!p w1","type":"wild_card"}]""") {
            views.handList.adapter?.itemCount == 1
        }
        // Laid out by hand so the first child, the wild card, exists.
        val wild = views.handList.apply { measure(0, 0); layout(0, 0, 720, 400) }.getChildAt(0)
        wild.performClick() // the first tap only picks the card
        wild.performClick()
        // The colour picker is a balloon popup; picking red adds " r" to the card's command.
        val picker = room.chat.wildCardColorOptionsPopup.balloon
        idleUntil { picker.isShowing }
        assertEquals("!p w1 r", room.sentBy { picker.getContentView().findViewById<View>(R.id.colorOptionRed).performClick() })
    }

    /** The shown button labelled [text]. */
    private fun View.button(text: String): Button {
        val found = ArrayList<View>()
        // Collects the descendants whose text matches, then requires exactly one of them to be a
        // Button.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<Button>().single()
    }

    /**
     * True when any descendant shows the text, whether or not it is a Button.
     */
    private fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
