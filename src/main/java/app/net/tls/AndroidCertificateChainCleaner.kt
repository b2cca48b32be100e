/*
 * Checks a server certificate chain against the platform trust store through
 * X509TrustManagerExtensions and returns the chain that check yields. Failures surface as
 * SSLPeerUnverifiedException, and two cleaners are equal when they wrap the same trust manager
 * object.
 */
package app.net.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

internal class AndroidCertificateChainCleaner(
  @JvmField val trustManager: X509TrustManager,
  @JvmField val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  override fun clean(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    val certificates = (chain as List<X509Certificate>).toTypedArray()

    try {
      // The result comes from the platform check, not from the input list, and the hostname is
      // passed straight through to it.
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      // Rewrapping gives callers the peer-unverified type and keeps the original as its cause.
      val ssle = SSLPeerUnverifiedException(e.message)
      ssle.initCause(e)
      throw ssle
    }
  }

  override fun equals(other: Any?): Boolean {
    // Equality uses reference identity, matching identityHashCode below so equal cleaners hash
    // alike.
    return other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
