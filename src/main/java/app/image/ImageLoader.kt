package app.image

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Loads the pictures of users, covers and items into Fresco views by their address.
 */
object ImageLoader {

    /** Shows the picture at [imageUrl] in [imageView]; a null address clears it. */
    @JvmStatic
    fun load(imageView: SimpleDraweeView, imageUrl: String?) {
        imageView.setImageURI(imageUrl)
    }
}
