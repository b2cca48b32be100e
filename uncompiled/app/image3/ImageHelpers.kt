package app.image3

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import app.buffer.ByteBufferUtil
import app.chat2.UnderlinedClickableSpan
import app.decoder.ImageDecoder
import app.descriptor.Descriptor
import app.encoder.Options
import app.encoder.ResourceEncoder
import app.gift.GiftImageGetter
import app.gift.ImageCache
import app.loader.ImageLoader
import app.pool.Resettable
import app.receiver.ReceiverSource
import app.receiver.ReceiverWrapper
import app.registry.AppRegistry
import app.registry.RegistryHolder
import app.request.RequestSpec
import app.transform.ImageTransformer
import com.bumptech.glide.manager.g_2
import com.bumptech.glide.manager.h_2
import com.bumptech.glide.manager.i_2
import com.facebook.soloader.SoLoader
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass

class ImageHelpers : ImageRequest, ImageCache, ResourceEncoder, h_2, g_2, Resettable, ImageLoader, ImageDecoder, ImageTransformer {

    constructor()

    constructor(result: androidx.activity.result.d)

    constructor(kind: Int) {
        val value: Any? = RegistryHolder.value
    }

    companion object {
        @JvmField
        var fallbackInstance: ImageHelpers? = null

        @JvmField
        var lastInstance: ImageHelpers? = null

        @JvmField
        var sharedInstance: ImageHelpers? = null

        @JvmField
        val defaultInstance: ImageHelpers = ImageHelpers()

        @JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val idDrawableAttrs = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )

        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val emptyDescriptors: Array<Descriptor> = emptyArray<Descriptor>()

        @JvmStatic
        fun logMessage(lib: Int, className: String?, method: String?, exception: Throwable?) {
            val tag: String? = androidx.activity.result.d.f("unknown", ":", className)
            val builder = StringBuilder().append(method).append('\n')
            val trace: String
            // With no exception, only the method line is logged, followed by an empty trace.
            if (exception == null) {
                trace = ""
            } else {
                val writer = StringWriter()
                exception.printStackTrace(PrintWriter(writer))
                trace = writer.toString()
            }
            // lib is the Log priority, for example 3 for Log.DEBUG.
            Log.println(lib, tag, builder.append(trace).toString())
        }

        @JvmStatic
        fun applyLinkSpans(linkColor: String, textView: TextView, htmlText: String, listener: UnderlinedClickableSpan.SpanClickListener) {
            val charSequence: CharSequence = textView.text
            var spannableString: SpannableString
            val charSequence2: CharSequence = charSequence.toString()
            val customClickableSpan: UnderlinedClickableSpan = UnderlinedClickableSpan(listener)
            val indexOf: Int = charSequence2.indexOf(htmlText)
            val length: Int = indexOf + htmlText.length
            val indexOf2: Int = charSequence2.indexOf("'Sign Up'")

            val length2: Int = indexOf2 + "'Sign Up'".length
            // Nothing changes unless htmlText occurs in the text. Only its first occurrence and
            // the first "'Sign Up'" receive spans.
            if (indexOf != -1) {
                // A Spannable text is edited in place. Any other text is copied into a
                // SpannableString and set back on the view.
                if (charSequence is Spannable) {
                    if (indexOf2 != -1) {
                        val spannable: Spannable = charSequence as Spannable
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                        // is not taken into the span.
                        spannable.setSpan(customClickableSpan, indexOf2, length2, 33)
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#153752")),
                            indexOf2,
                            length2,
                            33
                        )
                    }
                    val spannable2: Spannable = charSequence as Spannable
                    spannable2.setSpan(customClickableSpan, indexOf, length, 33)
                    // Color.parseColor throws IllegalArgumentException for an unparseable
                    // linkColor. In this branch, the 'Sign Up' spans are already applied by then.
                    spannable2.setSpan(
                        ForegroundColorSpan(Color.parseColor(linkColor)),
                        indexOf,
                        length,
                        33
                    )
                } else {
                    spannableString = SpannableString.valueOf(charSequence)
                    if (indexOf2 != -1) {
                        spannableString.setSpan(customClickableSpan, indexOf2, length2, 33)
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#153752")),
                            indexOf2,
                            length2,
                            33
                        )
                    }
                    spannableString.setSpan(customClickableSpan, indexOf, length, 33)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(linkColor)),
                        indexOf,
                        length,
                        33
                    )
                    textView.text = spannableString
                }


                // Clickable spans receive taps only under a LinkMovementMethod. One already
                // installed is left in place.
                if (textView.movementMethod !is LinkMovementMethod) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // Downscales to 40% and applies a stack blur with radius 8 (kernel of 17 pixels).
        @JvmStatic
        fun blurBitmap(originalBitmap: Bitmap): Bitmap {
            // Example: 1000 x 500 becomes 400 x 200. A side under 2 pixels rounds to 0, which
            // Bitmap.createScaledBitmap rejects.
            val createScaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                Math.round(0.4f * originalBitmap.width),
                Math.round(0.4f * originalBitmap.height),
                false
            )
            // setPixels needs a mutable bitmap. The returned bitmap is this copy, and
            // originalBitmap is not written to.
            val copy: Bitmap = createScaledBitmap.copy(createScaledBitmap.config, true)
            val width: Int = copy.width
            val height: Int = copy.height
            val length: Int = width * height
            val pixels = IntArray(length)
            Log.e("pix", "$width $height $length")
            copy.getPixels(pixels, 0, width, 0, 0, width, height)
            val widthMax: Int = width - 1
            val heightMax: Int = height - 1
            // These arrays hold the horizontally blurred channels. The vertical pass reads from
            // them and writes back into pixels.
            val reds = IntArray(length)
            val greens = IntArray(length)
            val blues = IntArray(length)
            // Sized for the longer side because the horizontal pass caches column indices here,
            // and the vertical pass then overwrites it with row offsets.
            val bounds = IntArray(java.lang.Math.max(width, height))
            // Lookup table dividing a weighted channel sum by the total kernel weight (81).
            val divided = IntArray(20736)
            for (k in 0 until 20736) {
                divided[k] = k / 81
            }
            val stack = arrayOfNulls<IntArray>(17)
            for (k in 0 until 17) {
                stack[k] = IntArray(3)
            }

            var yi = 0
            var yw = 0
            for (y in 0 until height) {
                var rsum = 0
                var gsum = 0
                var bsum = 0
                var routsum = 0
                var goutsum = 0
                var boutsum = 0
                var rinsum = 0
                var ginsum = 0
                var binsum = 0
                // Fills the 17-tap window at the row start. Taps left of column 0 repeat column 0,
                // and taps past the end repeat the last column. Taps at or left of centre go to
                // the out sums, the rest to the in sums.
                for (k in -8..8) {
                    val p: Int = pixels[java.lang.Math.min(widthMax, java.lang.Math.max(k, 0)) + yi]
                    val sir: IntArray = stack[k + 8]!!
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff
                    // Weights rise from 1 at the edges to 9 at the centre and total 81. The
                    // largest sum is therefore 255 * 81 = 20655, which fits inside the lookup
                    // table.
                    val weight: Int = 9 - java.lang.Math.abs(k)
                    rsum += sir[0] * weight
                    gsum += sir[1] * weight
                    bsum += sir[2] * weight
                    if (k > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                }
                var stackPointer = 8
                for (x in 0 until width) {
                    reds[yi] = divided[rsum]
                    greens[yi] = divided[gsum]
                    blues[yi] = divided[bsum]
                    // Moving one pixel on drops the whole left half, centre included, from the
                    // weighted sum. The entering tap is added back below.
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    // This slot holds the oldest tap, the one leaving the window. It is reused for
                    // the pixel entering on the right.
                    var sir: IntArray = stack[(stackPointer - 8 + 17) % 17]!!
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]
                    if (y == 0) {
                        // The clamped entering column x + 9 is the same for every row, so it is
                        // computed only on the first row.
                        bounds[x] = java.lang.Math.min(x + 8 + 1, widthMax)
                    }
                    val p: Int = pixels[yw + bounds[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum
                    stackPointer = (stackPointer + 1) % 17
                    sir = stack[stackPointer % 17]!!
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]
                    yi++
                }
                yw += width
            }
            for (x in 0 until width) {
                var yp: Int = -8 * width
                var rsum = 0
                var gsum = 0
                var bsum = 0
                var routsum = 0
                var goutsum = 0
                var boutsum = 0
                var rinsum = 0
                var ginsum = 0
                var binsum = 0
                for (k in -8..8) {
                    val index: Int = java.lang.Math.max(0, yp) + x
                    val sir: IntArray = stack[k + 8]!!
                    sir[0] = reds[index]
                    sir[1] = greens[index]
                    sir[2] = blues[index]
                    val weight: Int = 9 - java.lang.Math.abs(k)
                    rsum += reds[index] * weight
                    gsum += greens[index] * weight
                    bsum += blues[index] * weight
                    if (k > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                    // Once k reaches heightMax the offset stops advancing, so the remaining taps
                    // repeat the last row. For height 1, every tap reads row 0.
                    if (k < heightMax) {
                        yp += width
                    }
                }
                var index: Int = x
                var stackPointer = 8
                for (y in 0 until height) {
                    // Keeps the original alpha byte and replaces only the RGB bytes.
                    pixels[index] =
                        pixels[index] and 0xffffff.inv() or (divided[rsum] shl 16) or (divided[gsum] shl 8) or divided[bsum]
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    var sir: IntArray = stack[(stackPointer - 8 + 17) % 17]!!
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]
                    if (x == 0) {
                        // Stores the entering row already multiplied by width. It is computed in
                        // the first column and reused for all the others.
                        bounds[y] = java.lang.Math.min(y + 9, heightMax) * width
                    }
                    val p: Int = bounds[y] + x
                    sir[0] = reds[p]
                    sir[1] = greens[p]
                    sir[2] = blues[p]
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum
                    stackPointer = (stackPointer + 1) % 17
                    sir = stack[stackPointer]!!
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]
                    index += width
                }
            }
            Log.e("pix", "$width $height $length")
            copy.setPixels(pixels, 0, width, 0, 0, width, height)
            return copy
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        @JvmStatic
        fun getBoxedJavaClass(kClass: KClass<*>): Class<*> {
            var cls: Class<*>
            cls = kClass.java
            // Maps a primitive class to its wrapper; for example, Int::class.java is primitive int
            // and becomes java.lang.Integer. Non-primitive classes are returned unchanged.
            return if (cls.isPrimitive) {
                when (cls.getName()) {
                    "void" -> Void::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    else -> cls
                }
            } else cls
        }

        @JvmStatic
        fun wrapReceiver(receiverSource: ReceiverSource): ReceiverWrapper {
            return ReceiverWrapper(receiverSource)
        }
    }

    override fun resolveValue(): Any? {
        val items: List<*>? = GiftImageGetter.items
        return AppRegistry.instance.container().value()
    }

    // Shortens a trace by capping how often a repeated run of frames (e.g. recursion) is kept.
    @Suppress("UNCHECKED_CAST")
    override fun collapseRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        val map = HashMap<StackTraceElement, Int>()
        val elementArr = arrayOfNulls<StackTraceElement>(frames.size)
        var length = 0
        var repeat = 1

        var index = 0
        while (index < frames.size) {

            val frame: StackTraceElement = frames[index]
            val existingIndex: Int? = map[frame]
            var next: Int = index
            var repeated = false

            // A frame seen before at start suggests a cycle of length index - start. It only
            // counts if the next span frames match frames[start until index] exactly.
            if (existingIndex != null) {
                val start: Int = existingIndex
                val span: Int = index - start

                var equals = false
                // Stops the comparison from reading past the end when fewer than span frames
                // remain.
                if (index + span <= frames.size) {
                    equals = true
                    var k = 0
                    while (k < span) {

                        if (frames[start + k] != frames[index + k]) {
                            equals = false
                            break
                        }
                        k += 1
                    }
                }

                if (equals) {
                    val len: Int = index - existingIndex
                    // Keeps the first pass plus at most nine copies of a cycle. For example, A B
                    // repeated 50 times keeps 20 frames.
                    if (repeat < 10) {
                        System.arraycopy(frames, index, elementArr, length, len)
                        length += len
                        repeat++
                    }
                    // Jumps past the matched cycle whether or not it was copied. Only the cycle's
                    // first frame gets its index recorded in map.
                    next = index + len - 1
                    repeated = true
                }
            }

            if (!repeated) {
                elementArr[length] = frames[index]
                length++
                repeat = 1
            }

            map[frame] = index
            index = next + 1
        }

        val elementArr2 = arrayOfNulls<StackTraceElement>(length)
        System.arraycopy(elementArr, 0, elementArr2, 0, length)
        // Returns the input array itself when nothing was dropped.
        return if (length < frames.size) elementArr2 as Array<StackTraceElement> else frames
    }

    // Loads through SoLoader when it is initialised (required on Android), else through System.loadLibrary.
    override fun loadNativeLibrary(lib: String): Boolean {
        val readWriteLock: ReentrantReadWriteLock = SoLoader.c
        var useSoSources = false
        var loaded = false

        // The read lock is held across the state check. Each path below releases it exactly once,
        // including on a throw.
        readWriteLock.readLock().lock()
        try {

            if (SoLoader.d != null) {
                useSoSources = true
            } else if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {

                // Takes the reentrant read lock a second time. On a throw, the inner catch
                // releases this hold and the outer catch releases the first one.
                readWriteLock.readLock().lock()

                val initialized: Boolean = try {
                    SoLoader.d != null
                } catch (th: Throwable) {
                    SoLoader.c.readLock().unlock()
                    throw th
                }
                readWriteLock.readLock().unlock()

                // On Android, matched by java.vendor.url, loading requires SoLoader.d to be set.
                // Otherwise it throws instead of falling back to System.loadLibrary.
                if (!initialized) {
                    throw IllegalStateException("SoLoader.init() not yet called")
                }
                useSoSources = true
            } else {

                val klass: Class<SoLoader> = SoLoader::class.java
                synchronized(klass) {
                    // Off Android, System.loadLibrary runs only when SoLoader.h does not contain
                    // lib, and only then is the result true.
                    loaded = !SoLoader.h.contains(lib)
                    if (loaded) {
                        System.loadLibrary(lib)
                    }
                }
            }
        } catch (th: Throwable) {
            SoLoader.c.readLock().unlock()
            throw th
        }

        readWriteLock.readLock().unlock()
        if (!useSoSources) {
            return loaded
        }

        // For example, "foo" maps to "libfoo.so" on Android and Linux.
        val mapLibraryName: String = System.mapLibraryName(lib)
        loaded = false
        var retry: Boolean

        do {
            retry = false

            try {
                loaded = SoLoader.d(mapLibraryName, lib, 0, null)
            } catch (e: UnsatisfiedLinkError) {

                // Takes a snapshot of SoLoader.e before checking SoLoader.g under the write lock.
                // The load is retried only if SoLoader.e changed; otherwise the original
                // UnsatisfiedLinkError is rethrown.
                val soSourcesVersion: Int = SoLoader.e
                SoLoader.c.writeLock().lock()

                try {

                    if (SoLoader.g != null && SoLoader.g.c()) {

                        Log.w("SoLoader", "sApplicationSoSource updated during load: $mapLibraryName, attempting load again.")
                        SoLoader.e++
                        retry = true
                    }

                } catch (e2: IOException) {
                    // An IOException here becomes an unchecked RuntimeException, which ends the
                    // retry loop.
                    throw RuntimeException(e2)
                } finally {
                    SoLoader.c.writeLock().unlock()
                }

                if (SoLoader.e == soSourcesVersion) {
                    throw e
                }
            }
        } while (retry)

        return loaded
    }

    fun buildRequest(spec: RequestSpec, obj: Any?): ImageLoadRequest {
        return ImageLoadRequest(
            spec.sourceUri.toString(),
            spec.resizeOptions,
            spec.rotationOptions,
            null,
            null,
            obj
        )
    }

    fun buildRequestChecked(spec: RequestSpec, obj: Any?): ImageLoadRequest {
        return ImageLoadRequest(
            spec.sourceUri.toString(),
            spec.resizeOptions,
            spec.rotationOptions,
            null,
            null,
            obj
        )
    }

    /**
     * The unchecked cast throws for null or for anything that is not a Bitmap.
     */
    override public fun recycleBitmap(obj: Any?) {
        (obj as Bitmap).recycle()
    }

    override public fun isEnabled(): Boolean {
        return true
    }

    override fun reset() {
    }

    override public fun e(listener: i_2) {
        listener.b()
    }

    override public fun h(listener: i_2) {
    }

    override public fun writeBufferToFile(obj: Any, file: File, options: Options): Boolean {
        val byteBuffer = obj as ByteBuffer
        // Reports write failures as false instead of throwing. obj must be a ByteBuffer, or the
        // cast throws.
        return try {
            ByteBufferUtil.write(byteBuffer, file)
            true
        } catch (e: IOException) {
            // 3 is Log.DEBUG, so the failure is logged only when this tag is loggable at debug
            // level.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override public fun shutdown() {
    }
}
