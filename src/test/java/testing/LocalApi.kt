package testing

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The app's REST server in tests: a local HTTP server that records each request and answers every
 * one with [status] and [body], after [delayMillis].
 */
class LocalApi : Closeable {
    class Request(val method: String, val uri: String, val path: String, val rawQuery: String?,
                  val headers: Map<String, List<String>>, val body: String) {
        val query: Map<String, String> get() = decode(rawQuery.orEmpty())
        val form: Map<String, String> get() = decode(body)
    }

    @Volatile var status = 200
    @Volatile var body = ""
    @Volatile var delayMillis = 0L
    /** Written by the server's thread while a test reads it. */
    val requests: MutableList<Request> = java.util.concurrent.CopyOnWriteArrayList()
    val last: Request get() = requests.last()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI
            requests.add(Request(exchange.requestMethod, uri.toString(), uri.path, uri.rawQuery,
                exchange.requestHeaders.toMap(), exchange.requestBody.readBytes().decodeToString()))
            if (delayMillis > 0) Thread.sleep(delayMillis)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** This server's /api/v1/, where the app's services are rooted. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/v1/"

    /** The app's Retrofit interface [type], pointed at this server's /api/v1/. */
    fun <T> service(type: Class<T>, client: OkHttpClient = OkHttpClient()): T =
        Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    override fun close() = server.stop(0)

    private companion object {
        fun decode(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}
