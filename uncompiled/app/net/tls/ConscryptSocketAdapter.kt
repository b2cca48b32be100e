package app.net.tls

import app.net.Protocol
import app.net.platform.ConscryptPlatform
import app.net.platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupportedSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override val isSupported: Boolean
    get() = ConscryptPlatform.isAvailable

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Non-Conscrypt sockets yield null without calling into Conscrypt.
    return if (!isSupportedSocket(socket)) {
      null
    } else Conscrypt.getApplicationProtocol(socket)
  }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets from other providers are left unchanged, and no tickets or ALPN names are set.
    if (isSupportedSocket(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket,
        Platform.alpnProtocolNames(protocols).toTypedArray<String>())
    }
  }

  class ConscryptSocketAdapterFactory : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
      // This checks ConscryptPlatform.isSupported, while the adapter's isSupported reads
      // isAvailable.
      return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
      // The socket argument is not kept, so the new adapter holds no state.
      return ConscryptSocketAdapter()
    }
  }

  companion object {
    @JvmField
    val factory: SocketAdapterFactory = ConscryptSocketAdapterFactory()
  }
}
