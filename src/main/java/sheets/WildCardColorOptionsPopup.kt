package sheets

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.dialog.BalloonHelper
import com.skydoves.balloon.Balloon

/**
 * The colour picker shown over a selected wild card. One instance is shared and bound to the chat
 * screen that shows it; a picked colour goes to [listener] as the card's command followed by the
 * colour's letter (r, g, b, y), as the balloon's colour rows of BalloonHelper send it.
 */
class WildCardColorOptionsPopup {

    lateinit var mContext: Context
    var mLifecycleOwner: LifecycleOwner? = null
    var listener: BalloonHelper.BalloonListener? = null
    lateinit var balloon: Balloon

    fun onColorSelected(command: String, color: Int) {
        val name = when (color) {
            Color.RED -> "r"
            Color.GREEN -> "g"
            Color.BLUE -> "b"
            else -> "y"
        }
        listener?.onItemPicked("$command $name")
    }

    companion object {
        @JvmStatic
        var instance: WildCardColorOptionsPopup? = null
    }
}
