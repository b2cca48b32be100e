package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.MavericksView

/**
 * An AppCompatActivity that is a MavericksView with Mavericks' default members, so that the Java
 * screen bases built on it (BaseActivity2) override only what they change.
 */
abstract class MavericksActivity : AppCompatActivity(), MavericksView
