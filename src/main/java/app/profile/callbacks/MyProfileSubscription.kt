/*
 * Keeps MyProfileActivity's screen in step with the profile flow of its view model while the
 * activity is at least STARTED. A state with non-null profileData replaces the loading shimmer
 * with the content and becomes activity.user. That user then fills the images, texts, role badges,
 * level icon and counters. A non-null recentActivities list goes to recentActivityHelper. Nothing
 * is cleared when either part is null, so views keep what the last non-null state wrote.
 */
package app.profile.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torbenex.live.core.data.enums.Badge
import listeners.QueenClickListener
import dates.DateUtils2
import app.image.ImageLoader
import timber.log.Timber
import app.files.dpToPx
import app.files.toTitleCase
import app.viewbinding.SwitchClickListener
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class MyProfileSubscription(private val activity: MyProfileActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * repeatOnLifecycle runs the collect block each time the activity reaches STARTED and cancels
     * it below that state, so the flow is collected afresh after each return. The cast requires
     * viewModel to hold a ProfileViewModel, otherwise it throws.
     */
    override suspend fun invoke(
        scope: CoroutineScope
    ) : Unit = activity.repeatOnLifecycle(
        Lifecycle.State.STARTED, block = {

            (activity.viewModel.value as ProfileViewModel).profile.collect { state ->

                Timber.d("profileState")

                // The loading view is hidden only once a state carries profileData; states without
                // it leave the shimmer running.
                if (state.profileData != null) {
                    activity.shimmerViewContainer.stopShimmer()
                    activity.views.loadingContainer.visibility = View.GONE
                    activity.views.contentContainer.visibility = View.VISIBLE
                }

                state.profileData?.let {

                    // Stored first because every line below reads activity.user rather than the
                    // lambda parameter.
                    activity.user = it

                    activity.title = "@${activity.user.username}"

                    ImageLoader.load(
                        activity.views.cover,
                        activity.user.cover?.url
                    )

                    ImageLoader.load(
                        activity.views.profile,
                        activity.user.profile?.url
                    )

                    activity.views.tvName.text = if (!activity.user.name.isNullOrEmpty())
                        activity.user.name
                    else
                        activity.user.username

                    activity.views.tvAbout.text = activity.user.about

                    with(activity.views.llRanks) {

                        // One 20 by 20 dp params object is shared by every badge view added below.
                        val params = ViewGroup.LayoutParams(
                            dpToPx(activity, 20),
                            dpToPx(activity, 20)
                        )

                        // Keep the first child and drop the previously added badges
                        try {
                            // Removes all children from index 1 on, so repeated emissions do not
                            // stack badges; any throw here is swallowed and badge building still
                            // runs.
                            removeViews(1, childCount - 1)
                        } catch (_: Throwable) {
                            // ignore
                        }

                        // Roles that are null or named admin_copy, staff_copy or member get no
                        // icon; any other role adds one image view.
                        activity.user.roles?.forEach { rule ->
                            if (rule.role != null && rule.role !in listOf("admin_copy", "staff_copy", "member")) {
                                val roleImg = ImageView(activity)
                                // 0 means no badge matches the role
                                val resId = Badge.values().find {
                                    // The first Badge whose role equals this role supplies the
                                    // icon; when none matches, find returns null and
                                    // ic_member_badge is used.
                                    it.role == rule.role
                                }
                                roleImg.setImageResource(
                                    if (resId != null)
                                        resId.icon
                                    else
                                        R.drawable.ic_member_badge
                                )
                                roleImg.layoutParams = params
                                addView(roleImg)
                            }
                        }
                    }

                    activity.views.ivLevel.setImageResource(
                        activity.user.level.let { level ->
                            when {
                                // Branches are tested top down, so each range includes its upper
                                // bound: level 20 gives bot_0_20, 21 gives bot_20_40, 45 gives
                                // bot_40_60, and anything above 240 gives bot_240_260.
                                level <= 20 -> R.drawable.bot_0_20
                                level <= 40 -> R.drawable.bot_20_40
                                level <= 60 -> R.drawable.bot_40_60
                                level <= 80 -> R.drawable.bot_60_80
                                level <= 100 -> R.drawable.bot_80_100
                                level <= 120 -> R.drawable.bot_100_120
                                level <= 140 -> R.drawable.bot_120_140
                                level <= 160 -> R.drawable.bot_140_160
                                level <= 180 -> R.drawable.bot_160_180
                                level <= 200 -> R.drawable.bot_180_200
                                level <= 220 -> R.drawable.bot_200_220
                                level <= 240 -> R.drawable.bot_220_240
                                else -> R.drawable.bot_240_260
                            }
                        }
                    )

                    activity.views.ratingBar.rating = activity.user.score

                    activity.views.tvScore.text = activity.user.score.toString()
                    activity.views.tvLevel.text =
                        activity.getString(R.string.format_level, activity.user.level)

                    activity.views.tvGender.text = activity.user.gender?.let { toTitleCase(it) }
                    activity.views.tvAge.text =
                        activity.getString(R.string.format_age, activity.user.age)
                    activity.views.tvCountry.text = activity.user.country
                    activity.views.tvEmail.text = activity.user.email
                    // A null relationshipStatus shows N/A, while a null gender above leaves that
                    // text null.
                    activity.views.tvRelationshipStatus.text = activity.user.relationshipStatus ?: "N/A"

                    // createdAt is formatted by DateUtils2 with the pattern MMMM yyyy before going
                    // into the format_member_created_at string.
                    activity.views.tvMemberSince.text =
                        activity.getString(
                            R.string.format_member_created_at,
                            DateUtils2.formatDate(activity.user.createdAt, "MMMM yyyy")
                        )

                    activity.views.tvFriends.text = activity.user.friends.toString()
                    activity.views.tvPosts.text = activity.user.posts.toString()

                    // Counts of 1000 or more are shown divided by 1000 with a K suffix; smaller
                    // counts are shown as they are.
                    activity.views.tvGifts.text = activity.user.gifts.let { gifts ->
                        if (gifts >= 1000)
                            "${gifts / 1000}K"
                        else
                            gifts.toString()
                    }

                    activity.views.tvFootprint.text = activity.user.footprint.toString()

                    activity.views.profile.setOnClickListener(
                        QueenClickListener(8, activity)
                    )

                    activity.views.cover.setOnClickListener(
                        SwitchClickListener(8, activity)
                    )
                }

                // A non-null list makes its container visible and is passed to
                // recentActivityHelper; a null list leaves the container as it was.
                state.recentActivities?.let {
                    activity.views.recentActivitiesContainer.visibility = View.VISIBLE
                    activity.recentActivityHelper.setItems(it)
                }
            }
        }
    )
}
