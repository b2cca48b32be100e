package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torbenex.live.R

/**
 * Shows the user's referral link (shareLink) with two ways to pass it on: invite a friend by email
 * or share it through another app. The choice goes to the listener, which does the work.
 */
class InviteFriendDialogFragment(
    private val shareLink: String,
    private val listener: InviteListener?,
) : DialogFragment() {

    /** The form the system calls when it builds the dialog again (after a rotation). */
    constructor() : this("", null)

    interface InviteListener {
        fun onInviteFriend(email: String, shareLink: String)

        fun onReferFriend(shareLink: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_invite_friend_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog built again has no listener to hand the link to, so it closes.
        if (listener == null) {
            dismiss()
            return
        }
        view.findViewById<TextView>(R.id.invite_link).text = shareLink
        val email = view.findViewById<EditText>(R.id.invite_email)
        view.findViewById<Button>(R.id.btn_invite).setOnClickListener {
            val address = email.text.toString().trim()
            // The invite needs an address; without one the dialog stays open.
            if (address.isEmpty()) {
                email.error = getString(R.string.message_enter_email)
                return@setOnClickListener
            }
            dismiss()
            listener.onInviteFriend(address, shareLink)
        }
        view.findViewById<Button>(R.id.btn_share).setOnClickListener {
            dismiss()
            listener.onReferFriend(shareLink)
        }
    }
}
