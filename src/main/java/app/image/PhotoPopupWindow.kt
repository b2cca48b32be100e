/*
 * Shows a full-screen popup that loads an image from a URL into a zoomable photo view, with an
 * indeterminate progress bar visible while the load runs. All setup happens in the initializer: it
 * inflates the layout, wires the close button, starts a Glide load whose outcome goes to
 * ImageTarget, then shows the popup centred over the given view.
 */
package app.image

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.ProgressBar
import app.viewbinding.SwitchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.getstream.photoview.PhotoView
import com.torbenex.live.R

class PhotoPopupWindow(
	context: Context,
	v: View,
	imageUrl: String,
	private val dismissable: Boolean
) :
	PopupWindow(
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
			R.layout.layout_popup_photo_full,
			null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
	) {

	private var context = context
	private var photoView: PhotoView
	private var loadingIndicator: ProgressBar
	private var container: ViewGroup

	companion object {
		const val INITIAL = 0
	}

	init {

		this.elevation = 5.0f

		this.context = context

		val closeButton: ImageButton = contentView.findViewById(R.id.ib_close)

		// With focus and outside touches enabled, a tap outside the popup dismisses it, as
		// PopupWindow does.
		this.isOutsideTouchable = true
		this.isFocusable = true

		// setting button listener for popup window
		closeButton.setOnClickListener(SwitchClickListener(7, this))


		photoView = contentView.findViewById(R.id.image)
		loadingIndicator = contentView.findViewById(R.id.loading)

		// Pinch zoom stops at three times the fitted scale.
		photoView.maximumScale = 3.0f

		container = photoView.parent as ViewGroup
		loadingIndicator.isIndeterminate = true

		loadingIndicator.visibility = View.VISIBLE

		// Caching both the source and the transformed image on disk lets a repeat of the same URL
		// avoid the network.
		Glide.with(context)
			.load(imageUrl)
			.placeholder(R.drawable.ic_error)
			.listener(ImageTarget(this))
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(photoView)

		// display the popup
		this.showAtLocation(v, Gravity.CENTER, 0, 0)
	}
}
