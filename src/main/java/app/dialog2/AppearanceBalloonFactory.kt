package app.dialog2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.torbenex.live.R

/**
 * The balloon of the Home user card where the user picks an appearance: offline, online, away or
 * busy (views R.id.offline, online, away, busy of its layout).
 */
class AppearanceBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon =
        Balloon.Builder(context)
            .setLayout(R.layout.layout_appearance_balloon)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setCornerRadius(8f)
            .setBackgroundColor(android.graphics.Color.WHITE)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycle)
            .build()
}
