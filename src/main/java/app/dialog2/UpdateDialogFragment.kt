package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.torbenex.live.R
import dialogs.DialogCallback

/**
 * Tells the user that this version is too old (the server's force_update). Its one button hands
 * updateLink to the listener under TAG; the caller makes the dialog non-cancelable.
 */
class UpdateDialogFragment(
    private val updateLink: String?,
    private val listener: DialogCallback?,
) : DialogFragment() {

    /**
     * The form the system calls when it builds the dialog again (after a rotation). The screen
     * built again loads the settings and shows its own dialog, so this one closes.
     */
    constructor() : this(null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_update_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (listener == null) {
            dismiss()
            return
        }
        view.findViewById<Button>(R.id.btn_update).setOnClickListener {
            listener.onAction(updateLink, TAG)
        }
    }

    companion object {
        const val TAG = "update_dialog"
    }
}
