package app.net

/**
 * Client of one realtime channel (for example "chat_<roomId>_room_<userId>_user"): payloads
 * published on the channel reach [listener]. The transport to the server is not part of the tree;
 * [publish] hands a payload to the listener while the client is started.
 */
class RelayClient(val channel: String) {

    fun interface DataListener {
        fun onData(payload: ByteArray?)
    }

    var listener: DataListener? = null

    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    /** Starts the client before its listener is attached. */
    fun start2() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    fun publish(payload: ByteArray?) {
        if (isStarted) listener?.onData(payload)
    }
}
