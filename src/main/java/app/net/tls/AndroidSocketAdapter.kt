/*
 * Sets and reads ALPN and session tickets through the android.net.ssl.SSLSockets API, which
 * isSupported limits to Android at API level 29 or higher. configureTlsExtensions writes the
 * offered protocol names into the socket, and getSelectedProtocol reads back the value the socket
 * reports.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun isSupported(): Boolean
    = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    val protocol = socket.applicationProtocol

    // Handle both null and an empty string
    return if (protocol == null || protocol == "") null else protocol
  }

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(socket, true)
      val sslParameters = socket.sslParameters
      // alpnProtocolNames turns Protocol values into their ALPN names, e.g. [HTTP_2, HTTP_1_1]
      // becomes ["h2", "http/1.1"].
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      // The edited parameters are assigned back so the socket applies the new protocol list.
      socket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // IllegalArgumentException from the platform calls is rethrown as IOException, so callers
      // see an I/O failure.
      throw IOException("Android internal error", e)
    }
  }
}
