/*
 * Supplies a coroutine dispatcher backed by an asynchronous Handler on the main looper, built once
 * when the object is first used. createMainHandler chooses how to make that Handler by platform
 * level, and the init block turns any failure into a null dispatcher.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    private val mainHandler: HandlerDispatcher?

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching stops any reflection failure from breaking object initialisation, and
        // mainHandler is left null instead.
        mainHandler = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    // Builds an asynchronous Handler, whose messages are not held back by sync barriers.
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val declaredMethod =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return declaredMethod.invoke(null, looper) as Handler
        }

        // Below API 28 the constructor taking an async flag is tried, and a plain synchronous
        // Handler is returned if it is absent.
        return try {
            with(Handler::class.java) {
                with(
                    getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                ) {
                    newInstance(looper, null, true)
                }

            }
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
