package sheets

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

/**
 * The colour picker shown over a selected wild card. One instance is shared and bound to the chat
 * screen that shows it; a picked colour goes to [listener] as the card's command followed by the
 * colour's name.
 */
class WildCardColorOptionsPopup {

    /** Receives the command to send for the picked colour. */
    interface BalloonListener {
        fun onColorSelected(command: String)
    }

    lateinit var mContext: Context
    var mLifecycleOwner: LifecycleOwner? = null
    var listener: BalloonListener? = null
    lateinit var balloon: Balloon

    fun onColorSelected(command: String, color: Int) {
        val name = when (color) {
            Color.RED -> "red"
            Color.GREEN -> "green"
            Color.BLUE -> "blue"
            else -> "yellow"
        }
        listener?.onColorSelected("$command $name")
    }

    companion object {
        @JvmStatic
        var instance: WildCardColorOptionsPopup? = null
    }
}
