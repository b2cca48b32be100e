/*
 * Parcelable record of one board entry holding an id, a turn flag and a score string, exposing
 * clone publicly through ParcelableBase.
 */
package com.torbenex.live.features.chat.view.gamebridge.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.model4.ParcelableBase

@Keep
@Parcelize
data class CallBridgeBoardItem(
        val id: String,
        val turn: Boolean,
        val score: String
) : ParcelableBase() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
