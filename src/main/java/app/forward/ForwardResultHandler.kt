/*
 * Serves as the callback for a message forward request. An error goes to the activity's
 * showForwardError. A successful response hides the given view, which is cast to Button, and shows
 * a short toast.
 */
package app.forward

import android.view.View
import android.widget.Button
import android.widget.Toast
import app.chat.model.MessageActionResponse
import app.error.SmartError
import com.torbenex.live.features.chat.activity.MessageForwardActivity

class ForwardResultHandler(
    private val activity: MessageForwardActivity,
    private val view: View,
) : (MessageActionResponse?, SmartError?) -> Unit {
    override fun invoke(result: MessageActionResponse?, error: SmartError?) {
        if (error != null) {
            activity.showForwardError(error)
        } else if (result != null && result.success) {
            (view as Button).apply {
                visibility = View.GONE
            }
            Toast.makeText(
                activity,
                "Message Forwarded",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
