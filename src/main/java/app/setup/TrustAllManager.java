/*
 * Implements X509TrustManager by passing every check to the platform's default X509 trust manager.
 * defaultTrustManager builds that manager anew on each call from the factory's default algorithm.
 * The client and server checks therefore throw CertificateException exactly when the platform
 * manager does, and also when no such manager can be obtained.
 */
package app.setup;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(certificates, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(certificates, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // No platform manager could be built, so this reports no accepted issuers with an
            // empty array, since getAcceptedIssuers declares no checked exception.
            return new X509Certificate[0];
        }
    }

    // Platform trust manager backed by the system key store
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the array wins; if the array holds none, the loop ends
            // and the throw after the try runs.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps NoSuchAlgorithmException or KeyStoreException, so callers only ever see
            // CertificateException, the checked type the check methods declare.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
