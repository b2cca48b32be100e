package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.model4.ActionStateItem
import kotlin.reflect.KClass

/**
 * Opens the app's screens. A screen's request (an ActionStateItem such as room.RoomJoinRequest)
 * travels as the "task" extra and is read back with readArgs.
 */
object ActivityLauncher {
    const val EXTRA_TASK = "task"

    /**
     * Opens cls with the request, if any; with finish set, the calling activity closes.
     */
    @JvmStatic
    fun start(activity: Activity, cls: KClass<out Activity>, finish: Boolean) = start(activity, cls, null, finish)

    @JvmStatic
    fun start(activity: Activity, cls: KClass<out Activity>, request: Parcelable?, finish: Boolean) {
        activity.startActivity(intentOf(activity, cls, request))
        if (finish) activity.finish()
    }

    @JvmStatic
    fun start(fragment: Fragment, cls: KClass<out Activity>, finish: Boolean) = start(fragment, cls, null, finish)

    @JvmStatic
    fun start(fragment: Fragment, cls: KClass<out Activity>, request: Parcelable?, finish: Boolean) {
        fragment.startActivity(intentOf(fragment.requireContext(), cls, request))
        if (finish) fragment.activity?.finish()
    }

    /**
     * Opens cls for a result that comes back to activity's onActivityResult under requestCode.
     */
    @JvmStatic
    fun startForResult(activity: Activity, cls: KClass<out Activity>, request: Parcelable?, requestCode: Int) {
        activity.startActivityForResult(intentOf(activity, cls, request), requestCode)
    }

    /**
     * The request this activity was opened with, or null when it got none.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun readArgs(activity: Activity): ActionStateItem<*, *, *, *, *>? =
        activity.intent?.getParcelableExtra<Parcelable>(EXTRA_TASK) as ActionStateItem<*, *, *, *, *>?

    private fun intentOf(context: Context, cls: KClass<out Activity>, request: Parcelable?): Intent {
        val intent = Intent(context, cls.java)
        if (request != null) intent.putExtra(EXTRA_TASK, request)
        return intent
    }
}
