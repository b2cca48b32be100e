package com.torbenex.live.core.data.enums

import androidx.annotation.DrawableRes
import com.torbenex.live.R

/**
 * A user's appearance as the server names it (User2.appearance) and the icon shown for it. The
 * order is the order of the Home balloon's choices: offline, online, away, busy.
 */
enum class Appearance(val value: String, @DrawableRes val icon: Int) {
    OFFLINE("offline", R.drawable.ic_appearance_offline),
    ONLINE("online", R.drawable.ic_appearance_online),
    AWAY("away", R.drawable.ic_appearance_away),
    BUSY("busy", R.drawable.ic_appearance_busy),
}
