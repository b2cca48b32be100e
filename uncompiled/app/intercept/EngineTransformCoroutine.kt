package app.intercept

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import c2.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import m2.g_2
import m2.l_2
import app.image3.w_2

class EngineTransformCoroutine(private val engine: h2.a_2,
                               private val input: h2.a_2.a_3,
                               private val request: l_2,
                               private val interceptors: List<p2.a_2>,
                               private val eventListener: b_2,
                               private val context: g_2) : suspend (CoroutineScope) -> h2.a_2.a_3 {

    override suspend fun invoke(scope: CoroutineScope): h2.a_2.a_3 {
        var bitmap: Bitmap
        val drawable = input.a
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
            // A bitmap that reports no config is checked as if it were ARGB_8888.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            // Only redraw the drawable when its bitmap config is not one of the accepted ones
            if (config !in r2.d.a) {
                bitmap = w_2.l(drawable, request.b, request.d, request.e, request.f)
            }
        } else {
            // Drawables that are not BitmapDrawables are always redrawn into a bitmap using the
            // request's values.
            bitmap = w_2.l(drawable, request.b, request.d, request.e, request.f)
        }

        eventListener.o()
        val interceptors = this.interceptors
        val count = interceptors.size
        var index = 0

        // With an empty interceptor list, the bitmap from above is wrapped unchanged.
        while (index < count) {
            val transformed = interceptors[index]
            bitmap = transformed.b()
            // Cancellation is checked after each interceptor, not during one. If the scope is
            // cancelled, this throws before the next step and before the end event below.
            scope.coroutineContext.ensureActive()

            index = index.plus(1)
        }

        eventListener.k()

        val resources: Resources = this.context.a.resources
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        // Only the drawable is replaced; the input's other three values are carried over as they
        // are.
        return h2.a_2.a_3(bitmapDrawable, input.b, input.c, input.d)
    }

}
