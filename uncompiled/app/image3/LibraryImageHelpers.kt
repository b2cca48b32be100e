/*
 * Gathers small, unrelated routines behind several interfaces: a logger that appends a stack
 * trace, KClass helpers, a stack-trace shortener, a native library loader, ImageLoadRequest
 * builders and a ByteBuffer file writer. Instances hold no fields. The companion holds nullable
 * ImageHelpers references, an ImageHelpers created when the companion is initialized, and fixed
 * attribute arrays. loadNativeLibrary is the only method that takes locks: SoLoader's read-write
 * lock and the SoLoader class monitor. Several interface methods do nothing or return a constant.
 */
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


// Image-library internals (Glide, Fresco, SoLoader) that the shrinker merged into ImageHelpers, kept word
// for word apart from the app's helpers: nothing in the app creates them, and they reach private
// library members, so they stay out of the build (README).
class LibraryImageHelpers : ImageRequest, ImageCache, ResourceEncoder, h_2, g_2, Resettable, ImageLoader, ImageDecoder, ImageTransformer {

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

        /**
         * A TypedArray obtained with one of these arrays is indexed by position, so reordering
         * entries changes which index holds which attribute.
         */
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

        /**
         * lib is passed to Log.println as the priority, so it must be one of Log's level
         * constants. The message is method, a newline, then the printed stack trace, with nothing
         * after the newline when exception is null.
         */
        @JvmStatic
        fun logMessage(lib: Int, className: String?, method: String?, exception: Throwable?) {
            val tag: String? = androidx.activity.result.d.f("unknown", ":", className)
            val builder = StringBuilder().append(method).append('\n')
            val trace: String
            if (exception == null) {
                trace = ""
            } else {
                val writer = StringWriter()
                exception.printStackTrace(PrintWriter(writer))
                trace = writer.toString()
            }
            Log.println(lib, tag, builder.append(trace).toString())
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        /**
         * kClass.java gives a primitive class for types such as Int; those are swapped for their
         * wrapper, so Int::class yields Integer, not int. Non-primitive classes are returned
         * unchanged.
         */
        @JvmStatic
        fun getBoxedJavaClass(kClass: KClass<*>): Class<*> {
            var cls: Class<*>
            cls = kClass.java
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
        // map keeps the last index at which each frame started a step; repeat counts copies of the
        // current repeated block kept so far.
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

            // A frame seen before suggests a cycle of span frames. It counts only when the next
            // span frames fit in the array and equal those from start.
            if (existingIndex != null) {
                val start: Int = existingIndex
                val span: Int = index - start

                var equals = false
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
                    // After the first occurrence, at most 9 repeats are kept; later ones are
                    // skipped but still jumped over. Example: a 2-frame block repeated 15 times
                    // keeps 10 copies, 20 frames.
                    if (repeat < 10) {
                        System.arraycopy(frames, index, elementArr, length, len)
                        length += len
                        repeat++
                    }
                    // Skips the whole matched block, so frames inside it are never added to map; a
                    // non-repeating frame is always kept and resets repeat.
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
        // Example: A B A B A B C keeps all 7 frames, so the original array is returned. The
        // trimmed copy, with every slot filled, is returned only when frames were dropped; empty
        // input returns itself.
        return if (length < frames.size) elementArr2 as Array<StackTraceElement> else frames
    }

    // Loads through SoLoader when it is initialised (required on Android), else through System.loadLibrary.
    override fun loadNativeLibrary(lib: String): Boolean {
        val readWriteLock: ReentrantReadWriteLock = SoLoader.c
        var useSoSources = false
        var loaded = false

        // Each hold on the read lock is released on every path: the nested hold by its own catch
        // or right after its check, the outer one by the catch below or after the try.
        readWriteLock.readLock().lock()
        try {

            if (SoLoader.d != null) {
                useSoSources = true
            } else if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {

                // When java.vendor.url matches, the check is repeated, and a SoLoader.d that is
                // still null ends in IllegalStateException rather than a fallback.
                readWriteLock.readLock().lock()

                val initialized: Boolean = try {
                    SoLoader.d != null
                } catch (th: Throwable) {
                    SoLoader.c.readLock().unlock()
                    throw th
                }
                readWriteLock.readLock().unlock()

                if (!initialized) {
                    throw IllegalStateException("SoLoader.init() not yet called")
                }
                useSoSources = true
            } else {

                // Other JVMs use System.loadLibrary under the class monitor. loaded is true only
                // if lib was absent from SoLoader.h and loadLibrary returned; no SoLoader call
                // follows.
                val klass: Class<SoLoader> = SoLoader::class.java
                synchronized(klass) {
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

        // The read lock must be released here, because ReentrantReadWriteLock cannot upgrade a
        // held read lock and the retry below takes the write lock.
        readWriteLock.readLock().unlock()
        if (!useSoSources) {
            return loaded
        }

        val mapLibraryName: String = System.mapLibraryName(lib)
        loaded = false
        var retry: Boolean

        do {
            retry = false

            try {
                loaded = SoLoader.d(mapLibraryName, lib, 0, null)
            } catch (e: UnsatisfiedLinkError) {

                // SoLoader.e is read before the write lock is taken. If it is still the same
                // afterwards, the original UnsatisfiedLinkError is rethrown. Otherwise the error
                // is dropped, and loaded stays false unless retry was set.
                val soSourcesVersion: Int = SoLoader.e
                SoLoader.c.writeLock().lock()

                try {

                    // Only when SoLoader.g is non-null and g.c() returns true does this thread
                    // increment SoLoader.e and loop. An IOException becomes a RuntimeException,
                    // and the write lock is always released.
                    if (SoLoader.g != null && SoLoader.g.c()) {

                        Log.w("SoLoader", "sApplicationSoSource updated during load: $mapLibraryName, attempting load again.")
                        SoLoader.e++
                        retry = true
                    }

                } catch (e2: IOException) {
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

    /**
     * Copies the spec's source URI as a string and its resize and rotation options, passes null
     * for the next two arguments and obj last.
     */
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
     * obj must be a Bitmap, or the cast throws ClassCastException; a recycled bitmap can no longer
     * be drawn.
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

    /**
     * obj must be a ByteBuffer. true means ByteBufferUtil.write returned normally, false that it
     * threw IOException, which is logged only when the tag is loggable at level 3. Other
     * exceptions propagate.
     */
    override public fun writeBufferToFile(obj: Any, file: File, options: Options): Boolean {
        val byteBuffer = obj as ByteBuffer
        return try {
            ByteBufferUtil.write(byteBuffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override public fun shutdown() {
    }
}
