package app.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torbenex.live.R
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Realtime client of the relay server: one socket per channel ("public_<userId>_channel" for
 * Home, "chat_<roomId>_room_<userId>_user" for a chat room). Every message of the channel reaches
 * the listener on the main thread. The relay's host and port are settings (R.string.relay_host,
 * R.integer.relay_port, read by configure); while no host is set, start() connects nowhere.
 *
 * Wire format, UTF-8 lines: the client sends "SUBSCRIBE <channel>", then the server sends each
 * message of the channel as one line, whose bytes are the payload. A dropped or refused
 * connection is tried again every RETRY_DELAY_MS until stop().
 */
class RelayClient(val channel: String) {

    interface DataListener {
        fun onData(payload: ByteArray?)
    }

    @Volatile
    var listener: DataListener? = null

    @Volatile
    private var worker: Thread? = null

    @Volatile
    private var socket: Socket? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Connects and subscribes on a background thread. A client already started stays as it is.
     */
    @Synchronized
    fun start() {
        if (worker != null || host.isEmpty()) return
        val thread = Thread({ listen(host, port) }, "relay-$channel")
        thread.isDaemon = true
        worker = thread
        thread.start()
    }

    /**
     * The chat rooms start their client through this name; it starts it like start().
     */
    fun start2() = start()

    /**
     * Closes the connection; no message reaches the listener after this returns.
     */
    @Synchronized
    fun stop() {
        val thread = worker ?: return
        worker = null
        thread.interrupt()
        try {
            socket?.close()
        } catch (e: IOException) {
        }
    }

    private fun listen(host: String, port: Int) {
        val self = Thread.currentThread()
        while (worker === self) {
            try {
                Socket().use { connection ->
                    socket = connection
                    // stop() may have run before the socket was published; it could not close it.
                    if (worker !== self) return
                    connection.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
                    val output = connection.getOutputStream()
                    output.write("SUBSCRIBE $channel\n".toByteArray(Charsets.UTF_8))
                    output.flush()
                    val reader = BufferedReader(InputStreamReader(connection.getInputStream(), Charsets.UTF_8))
                    while (worker === self) {
                        val line = reader.readLine() ?: break
                        deliver(self, line.toByteArray(Charsets.UTF_8))
                    }
                }
            } catch (e: IOException) {
                Timber.d(e, "relay %s", channel)
            } finally {
                socket = null
            }
            try {
                Thread.sleep(RETRY_DELAY_MS)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    private fun deliver(self: Thread, payload: ByteArray) {
        mainHandler.post {
            // A message read just before stop() is dropped rather than delivered after it.
            if (worker === self) listener?.onData(payload)
        }
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 10_000
        const val RETRY_DELAY_MS = 5_000L

        /** The relay's host; empty until configure reads the setting. */
        @Volatile
        @JvmStatic
        var host: String = ""

        @Volatile
        @JvmStatic
        var port: Int = 0

        /**
         * Reads the relay settings from the app's resources.
         */
        @JvmStatic
        fun configure(context: Context) {
            host = context.getString(R.string.relay_host)
            port = context.resources.getInteger(R.integer.relay_port)
        }
    }
}
