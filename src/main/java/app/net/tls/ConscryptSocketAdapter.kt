/*
 * Adapts Conscrypt sockets for ALPN and session tickets through Conscrypt's static helpers. Both
 * socket operations first check Conscrypt.isConscrypt: for any other socket, getSelectedProtocol
 * returns null and configureTlsExtensions does nothing. The nested factory, shared through the
 * companion field, also requires ConscryptPlatform support. Only then does it create a fresh
 * adapter.
 */
package app.net.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun isSupported(): Boolean
    = ConscryptPlatform.isSupported

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return if (!matchesSocket(socket)) {
      // Conscrypt's answer is returned unchanged, with no empty-string-to-null step like the other
      // adapters have.
      null
    } else Conscrypt.getApplicationProtocol(socket)
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matchesSocket(socket)) {
      // Session tickets are turned on together with the ALPN list, and only on sockets that passed
      // the Conscrypt check.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket,
        Platform.alpnProtocolNames(protocols).toTypedArray<String>())
    }
  }

  class ConscryptSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
      // Matches only when Conscrypt is supported and the socket is a Conscrypt socket.
      return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
      // The adapter holds no state, so each call can return a new one.
      return ConscryptSocketAdapter()
    }
  }

  companion object {
    @JvmField
    val factory: DeferredSocketAdapter.Factory = ConscryptSocketAdapterFactory()
  }
}
