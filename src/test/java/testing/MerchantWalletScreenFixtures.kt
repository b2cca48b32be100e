package testing

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model3.Rules
import app.model3.User2
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R

/** Screen-level helpers for the merchant, cents and wallet screens (a logged-in user with roles, dialogs, list rows). */
object MerchantWalletScreenFixtures {
    /** Logs in "alice" with [role] (as the login code stores the user) and points the app at [api]. */
    fun loginAs(api: LocalApi, role: String) {
        HomeFixtures.login(User2().apply {
            id = "7"; username = "alice"; gender = "female"; level = 4; country = "GH"
            roles = mutableListOf(Rules(role = role))
        })
        HomeFixtures.pointAt(api)
    }

    /** The [type] dialog fragment [activity] shows now, once it is on screen. */
    fun <T : DialogFragment> shown(activity: FragmentActivity, type: Class<T>): T? {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()
    }

    /** The message of the result dialog [activity] shows, waiting for it. */
    fun shownMessage(activity: FragmentActivity): String {
        HomeFixtures.await { shown(activity, SimpleDialogFragment::class.java)?.dialog?.isShowing == true }
        return shown(activity, SimpleDialogFragment::class.java)!!.requireDialog()
            .findViewById<TextView>(R.id.message).text.toString()
    }

    /** Types [text] into [field] one key at a time, as a user does (the field's watchers see each key). */
    fun type(field: android.widget.EditText, text: String) = text.forEach { field.append(it.toString()) }

    /** Lays [recycler] out and returns the row view at [position]. */
    fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 720, 1400)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
