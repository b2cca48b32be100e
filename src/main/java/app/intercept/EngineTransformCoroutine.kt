/*
 * Runs the transformation stage of Coil's engine interceptor as a suspend block over a
 * CoroutineScope. It gets a bitmap from the decoded drawable, passes it through each
 * Transformation in list order, and wraps the result in a new ExecuteResult. The
 * INVISIBLE_REFERENCE suppression lets it reach Coil internals such as DrawableUtils and
 * VALID_TRANSFORMATION_CONFIGS. Start and end are reported to the EventListener, while the
 * sampling flag, data source and disk cache key are copied from the input.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.intercept

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import coil.transform.Transformation
import coil.util.DrawableUtils
import coil.util.VALID_TRANSFORMATION_CONFIGS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Implementing suspend (CoroutineScope) -> ExecuteResult lets an instance be passed directly as a
 * coroutine block.
 */
internal class EngineTransformCoroutine(private val engine: EngineInterceptor,
                               private val input: EngineInterceptor.ExecuteResult,
                               private val request: Options,
                               private val interceptors: List<Transformation>,
                               private val eventListener: EventListener,
                               private val context: ImageRequest) : suspend (CoroutineScope) -> EngineInterceptor.ExecuteResult {

    override suspend fun invoke(scope: CoroutineScope): EngineInterceptor.ExecuteResult {
        var bitmap: Bitmap
        val drawable = input.drawable
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
            // A bitmap with a null config is treated as ARGB_8888 when checked against the
            // accepted set.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            // Only redraw the drawable when its bitmap config is not one of the accepted ones
            if (config !in VALID_TRANSFORMATION_CONFIGS) {
                // The drawable is redrawn at the Options' config, size and scale, and
                // allowInexactSize permits a size that does not match exactly.
                bitmap = DrawableUtils.convertToBitmap(drawable, request.config, request.size, request.scale, request.allowInexactSize)
            }
        } else {
            // A drawable that is not a BitmapDrawable is rasterised in every case.
            bitmap = DrawableUtils.convertToBitmap(drawable, request.config, request.size, request.scale, request.allowInexactSize)
        }

        eventListener.transformStart(context, bitmap)
        val interceptors = this.interceptors
        val count = interceptors.size
        var index = 0

        while (index < count) {
            val transformed = interceptors[index]
            // Each transformation's output feeds the next, and with an empty list the bitmap
            // passes through unchanged.
            bitmap = transformed.transform(bitmap, request.size)
            // ensureActive throws CancellationException once the scope is cancelled, so the
            // remaining transformations are skipped and transformEnd is never reported.
            scope.coroutineContext.ensureActive()

            index = index.plus(1)
        }

        eventListener.transformEnd(context, bitmap)

        // The resources come from the ImageRequest's Android context, which here is the field
        // named context.
        val resources: Resources = this.context.context.resources
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        return EngineInterceptor.ExecuteResult(bitmapDrawable, input.isSampled, input.dataSource, input.diskCacheKey)
    }

}
