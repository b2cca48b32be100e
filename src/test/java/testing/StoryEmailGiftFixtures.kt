package testing

import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates Picasso's provider, which its library manifest adds to the app's (Picasso.get() reads the
 * context it keeps), as the system does before the first activity starts.
 */
fun startPicasso() {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(PicassoProvider::class.java, app.packageName + ".com.squareup.picasso")
}
