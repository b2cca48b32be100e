/*
 * Adapts Bouncy Castle JSSE sockets for ALPN. configureTlsExtensions writes protocol names into a
 * BCSSLSocket's parameters, and getSelectedProtocol reads back the negotiated name. The nested
 * factory, shared through the companion field, matches a socket only when the Bouncy Castle
 * platform is supported and the socket is a BCSSLSocket. It returns a new stateless adapter on
 * each create call.
 */
package app.net.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun isSupported(): Boolean
    = BouncyCastlePlatform.isSupported

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Callers must pass a BCSSLSocket, because any other socket fails this cast with
    // ClassCastException.
    val protocol = (socket as BCSSLSocket).applicationProtocol
    // A null or empty value both mean that no protocol was selected.
    return if (protocol == null || protocol.isEmpty()) null else protocol
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // A socket that is not a BCSSLSocket is left unchanged, without an error.
    if (matchesSocket(socket)) {
      val sslSocket = socket as BCSSLSocket
      val sslParameters = sslSocket.parameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      // The edited parameters are assigned back so the socket uses the new ALPN list.
      sslSocket.parameters = sslParameters
    }
  }

  class BouncyCastleSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
      return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
      // The adapter has no fields, so a fresh instance behaves like any other.
      return BouncyCastleSocketAdapter()
    }
  }

  companion object {
    @JvmField
    val factory: DeferredSocketAdapter.Factory = BouncyCastleSocketAdapterFactory()
  }
}
