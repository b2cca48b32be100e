package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.feed.Post
import app.model4.ActionStateItem
import kotlin.reflect.KClass

/**
 * Starts the app's screens by class, with an optional ActionStateItem (a RoomJoinRequest) as the
 * extra, and reads that extra back. Results travel the same way: the item goes under the same key
 * in the result intent.
 */
object ActivityLauncher {

    /** The key the item travels under, in the start intent and in a result intent alike. */
    const val EXTRA_TASK = "task"

    /**
     * Starts [activityClass] with [request] as its extra. With [clearTask] the new screen starts
     * a fresh task, so every screen before it, the current one included, is gone.
     */
    @JvmStatic
    fun launch(context: Context, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>? = null, clearTask: Boolean = false) {
        context.startActivity(intentFor(context, activityClass, request, clearTask))
    }

    /** launch under the name the profile screen calls it by. */
    @JvmStatic
    fun start(context: Context, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>?, clearTask: Boolean) =
        launch(context, activityClass, request, clearTask)

    @JvmStatic
    fun launch(context: Context, activityClass: KClass<*>, clearTask: Boolean) {
        launch(context, activityClass, null, clearTask)
    }

    @JvmStatic
    fun launch(fragment: Fragment, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>? = null, clearTask: Boolean = false) {
        fragment.startActivity(intentFor(fragment.requireContext(), activityClass, request, clearTask))
    }

    @JvmStatic
    fun launch(fragment: Fragment, activityClass: KClass<*>, clearTask: Boolean) {
        launch(fragment, activityClass, null, clearTask)
    }

    /** Starts [activityClass] for a result; the result comes back to [activity] under [requestCode]. */
    @JvmStatic
    fun launchForResult(activity: Activity, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>?, requestCode: Int) {
        activity.startActivityForResult(intentFor(activity, activityClass, request, false), requestCode)
    }

    /** As above, with the result coming back to the fragment's onActivityResult. */
    @JvmStatic
    fun launchForResult(fragment: Fragment, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>?, requestCode: Int) {
        fragment.startActivityForResult(intentFor(fragment.requireContext(), activityClass, request, false), requestCode)
    }

    /** Finishes [activity] with RESULT_OK and [request] as the result's item. */
    @JvmStatic
    fun dispatch(activity: Activity, request: ActionStateItem<*, *, *, *, *>?) {
        val intent = Intent()
        intent.putExtra(EXTRA_TASK, request as Parcelable?)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /** The item [activity] was started with, or null. */
    @JvmStatic
    fun getExtra(activity: Activity): ActionStateItem<*, *, *, *, *>? = getExtra(activity.intent)

    /** [getExtra] under the name the room info screen calls. */
    @JvmStatic
    fun getExtraItem(activity: Activity): ActionStateItem<*, *, *, *, *>? = getExtra(activity)

    /** [getExtra] under the name the room edit screen calls. */
    @JvmStatic
    fun getArgs(activity: Activity): ActionStateItem<*, *, *, *, *>? = getExtra(activity)

    /** The item carried by [intent] (a start or a result intent), or null. */
    @JvmStatic
    fun getExtra(intent: Intent?): ActionStateItem<*, *, *, *, *>? =
        intent?.getParcelableExtra<Parcelable>(EXTRA_TASK) as ActionStateItem<*, *, *, *, *>?

    /** Registers a plain start-for-result launcher; [onResult] gets every result. */
    @JvmStatic
    fun registerForResult(caller: ActivityResultCaller, onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    /** The reaction count shown next to a post's reaction icon. */
    @JvmStatic
    fun formatReactionCount(post: Post): String = post.reactionCount.toString()

    /**
     * The reaction line under a post: the friend who reacted and how many others did, or just the
     * count when no friend is named.
     */
    @JvmStatic
    fun formatReactionSummary(post: Post): String {
        val friend = post.reacted_friend
        if (friend.isNullOrBlank()) return formatReactionCount(post)
        val others = post.reactionCount - 1
        return when {
            others <= 0 -> friend
            others == 1 -> "$friend and 1 other"
            else -> "$friend and $others others"
        }
    }

    private fun intentFor(context: Context, activityClass: KClass<*>, request: ActionStateItem<*, *, *, *, *>?, clearTask: Boolean): Intent {
        val intent = Intent(context, activityClass.java)
        if (request != null) intent.putExtra(EXTRA_TASK, request as Parcelable)
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }
}
