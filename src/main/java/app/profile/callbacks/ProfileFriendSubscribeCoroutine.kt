/*
 * Keeps the friend-profile screen in step with the profile view model while the activity is at
 * least started. Each emitted state swaps the shimmer placeholder for the real content once
 * profile data is present. It then copies that data into the activity's user, title and id,
 * requests recent activities, and fills the views: role badges, level icon, counters and click
 * listeners. Recent activities are passed to the activity on every emission, whether or not
 * profile data is present.
 */
package app.profile.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torbenex.live.core.data.enums.Badge
import app.image.ImageLoader
import dates.DateUtils2
import app.files.dpToPx
import app.files.fromHtml
import app.files.toTitleCase
import databinding.ActivityProfileFriendBinding
import app.ui.common.ActionClickListener
import listeners.KingClickListener
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.ProfileFriendActivity

class ProfileFriendSubscribeCoroutine(private val activity: ProfileFriendActivity) {
    /**
     * Suspends until the activity's lifecycle is destroyed, so it must be launched from a
     * coroutine tied to that activity.
     */
    suspend fun run() {
        // Collection starts each time the activity reaches STARTED and is cancelled when it drops
        // below it, so states are not applied to a stopped screen.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.profileViewModel.profile.collect { state ->
                val binding = activity.binding as ActivityProfileFriendBinding

                if (state.profileData != null) {
                    activity.shimmerViewContainer.stopShimmer()
                    binding.profileShimmerLayout.visibility = View.GONE
                    binding.profileContent.visibility = View.VISIBLE
                }

                if (state.profileData != null) {
                    // The user must be assigned before the lines below, since all later reads go
                    // through activity.user rather than the state.
                    activity.user = state.profileData
                    activity.title = "@" + activity.user.username
                    // The id is set here because the next call passes it to loadRecentActivities.
                    activity.id = activity.user.id
                    // Runs again on every emission that carries profile data, not only the first
                    // one.
                    activity.profileViewModel.loadRecentActivities(
                        activity.id,
                        ProfileNoOpToggleHandler.INSTANCE,
                        ProfileListUpdateHandler(activity)
                    )
                    ImageLoader.load(binding.cover, activity.user.cover?.url)
                    ImageLoader.load(binding.profile, activity.user.profile?.url)
                    // A null or empty name falls back to the plain username. Otherwise the name is
                    // parsed as HTML.
                    binding.nameText.text =
                        if (state.profileData.name.isNullOrEmpty()) state.profileData.username else fromHtml(
                            state.profileData.name
                        )
                    binding.aboutText.text = activity.user.about

                    binding.llRanks.let { roleContainer ->
                        // Keep the first child and drop the previous role badges
                        try {
                            // Any Throwable from the removal is ignored, so the new badges are
                            // still added after the first child.
                            roleContainer.removeViews(1, roleContainer.childCount - 1)
                        } catch (ignored: Throwable) {
                        }

                        // One 20 dp square params object is shared by every badge added in the
                        // loop below.
                        val layoutParams = ViewGroup.LayoutParams(
                            dpToPx(activity, 20),
                            dpToPx(activity, 20)
                        )

                        activity.user.roles?.let { roles ->
                            for (i in roles) {
                                val role = i.role
                                // Null roles and these three role names get no badge. Any other
                                // role that matches no Badge entry falls back to the
                                // member badge.
                                if (role == null || role == "admin_copy") continue
                                if (role == "staff_copy") continue
                                if (role == "member") continue

                                val addView = ImageView(activity)

                                // Linear search over all Badge entries that takes the first one
                                // whose role equals the user's role string.
                                val id = Badge.values().find { idVal ->
                                    idVal.role == role
                                }

                                val imgRes = if (id != null) id.icon else R.drawable.ic_member_badge
                                addView.setImageResource(imgRes)
                                addView.layoutParams = layoutParams
                                roleContainer.addView(addView)
                            }
                        }
                    }


                    activity.updateFriendButtons()
                    binding.ratingBar.rating = activity.user.score
                    // Upper bounds are inclusive and checked in order. For example, level 20 gives
                    // bot_0_20, level 45 gives bot_40_60, and anything above 240 gives
                    // bot_240_260. Levels of 0 or below also fall into the first bucket.
                    val levelIcon = when {
                        activity.user.level <= 20 -> R.drawable.bot_0_20
                        activity.user.level <= 40 -> R.drawable.bot_20_40
                        activity.user.level <= 60 -> R.drawable.bot_40_60
                        activity.user.level <= 80 -> R.drawable.bot_60_80
                        activity.user.level <= 100 -> R.drawable.bot_80_100
                        activity.user.level <= 120 -> R.drawable.bot_100_120
                        activity.user.level <= 140 -> R.drawable.bot_120_140
                        activity.user.level <= 160 -> R.drawable.bot_140_160
                        activity.user.level <= 180 -> R.drawable.bot_160_180
                        activity.user.level <= 200 -> R.drawable.bot_180_200
                        activity.user.level <= 220 -> R.drawable.bot_200_220
                        activity.user.level <= 240 -> R.drawable.bot_220_240
                        else -> R.drawable.bot_240_260
                    }
                    binding.levelBadge.setImageResource(levelIcon)
                    binding.scoreText.text = activity.user.score.toString()
                    binding.levelText.text =
                        activity.getString(R.string.format_level, activity.user.level)
                    binding.genderText.text =
                        activity.user.gender?.let { toTitleCase(it) }
                    // A missing relationship status shows the literal text N/A.
                    binding.relationshipText.text = state.profileData.relationshipStatus ?: "N/A"
                    binding.ageText.text =
                        activity.getString(R.string.format_age, activity.user.age)
                    binding.countryText.text = activity.user.country
                    // The pattern renders the full month name followed by the four-digit year.
                    val createdDate = DateUtils2.formatDate(activity.user.createdAt, "MMMM yyyy")
                    binding.createdText.text =
                        activity.getString(R.string.format_member_created_at, createdDate)
                    binding.friendsText.text = activity.user.friends.toString()
                    binding.postsText.text = activity.user.posts.toString()
                    // Counts of 1000 and above are shown divided by 1000 with a K suffix, so 2000
                    // shows as 2K, while 999 is shown as is.
                    binding.giftsText.text = if (activity.user.gifts >= 1000) {
                        "${activity.user.gifts / 1000}K"
                    } else {
                        activity.user.gifts.toString()
                    }
                    binding.footprintText.text = activity.user.footprint.toString()
                    // The profile and cover listeners are only set when the user is a friend.
                    // Nothing here clears them when that flag is false.
                    if (activity.user.friend) {
                        binding.profile.setOnClickListener(ActionClickListener(8, activity))
                        binding.cover.setOnClickListener(KingClickListener(7, activity))
                    }
                    // The rate button is shown only when the user is not locked and canRate is false
                    binding.buttonFriendRate.visibility =
                        if (!activity.user.locked && !activity.user.canRate) View.VISIBLE else View.GONE
                }

                // Update recent activities
                activity.showRecentActivity(state.recentActivities)

            }
        }
    }
}
