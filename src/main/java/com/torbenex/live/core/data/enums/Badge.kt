package com.torbenex.live.core.data.enums

import androidx.annotation.DrawableRes
import com.torbenex.live.R

/**
 * The badge shown for a user's role (Rules.role, as the server names it). A role with no entry
 * here shows R.drawable.ic_member_badge.
 */
enum class Badge(val role: String, @DrawableRes val icon: Int) {
    SUPER_ADMIN("super_admin", R.drawable.ic_super_admin_badge),
    ADMIN("admin", R.drawable.ic_admin_badge),
    STAFF("staff", R.drawable.ic_staff_badge),
    LEGEND_SHIELD("legend_shield", R.drawable.ic_legend_shield_badge),
    SHIELD("shield", R.drawable.ic_shield_badge),
    LEGEND("legend", R.drawable.ic_legend_badge),
    MENTOR("mentor", R.drawable.ic_mentor_badge),
    MERCHANT("merchant", R.drawable.ic_merchant_badge),
    SUPER_MODERATOR("super_moderator", R.drawable.ic_super_moderator_badge),
    MODERATOR("moderator", R.drawable.ic_moderator_badge),
}
