/*
 * Drives the trump sheet inside a bare AppCompatActivity and records each command the sheet hands
 * to its callback in a list. The test taps two suits and checks that only the later one shows its
 * select mark. It then finds the Select button by its text and checks two things: exactly one
 * command was sent, the later suit's, and the sheet closed.
 */
package app.twentynine

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.torbenex.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The trump sheet the chat shows on "show_trump_button". The suit tapped last is the one
 * marked and, on Select, the one whose command goes to the chat.
 */
@RunWith(RobolectricTestRunner::class)
class TrumpSelectionSheetTest {
    @Test
    fun thePickedSuitIsSentAsItsDrawCommand() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, because AppCompat views
        // need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val sent = mutableListOf<String>()
        val sheet = TrumpSelectionSheet(activity) { sent.add(it) }
        sheet.show()
        // Runs whatever the show queued on the main looper before any view is looked up.
        ShadowLooper.idleMainLooper()
        fun view(id: Int) = sheet.findViewById<View>(id)!!

        view(R.id.trump_card_heart_image_view).performClick()
        view(R.id.trump_card_seventh_image_view).performClick()
        assertEquals(View.VISIBLE, view(R.id.trump_card_seventh_select).visibility)
        assertEquals(View.GONE, view(R.id.trump_card_heart_select).visibility)

        sheet.window!!.decorView.button("Select").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("!d 7th"), sent)
        assertFalse(sheet.isShowing)
    }

    /**
     * Collects the views under this one whose text matches, then fails unless exactly one of them
     * is a Button, so a renamed or duplicated label breaks the test.
     */
    private fun View.button(text: String): Button {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<Button>().single()
    }
}
