/*
 * Checks a server's certificate chain for a hostname through the platform's
 * X509TrustManagerExtensions and returns the chain the platform validated. Equality and hashing
 * follow the identity of the wrapped X509TrustManager, so two instances over the same manager
 * compare equal and hash alike.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager extends TrustManagerBase {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public PinningTrustManager(X509TrustManager trustManager, X509TrustManagerExtensions trustExtensions) {
        this.trustManager = trustManager;
        this.trustExtensions = trustExtensions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PinningTrustManager && ((PinningTrustManager) other).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public List verifyChain(List chain, String hostname) {
        // A typed empty array makes toArray return a real X509Certificate[]; an element of any
        // other type throws ArrayStoreException.
        Object[] chainArray = chain.toArray(new X509Certificate[0]);
        X509Certificate[] certificates = (X509Certificate[]) chainArray;

        try {
            // The key-exchange type is fixed to RSA; the returned list is the chain the platform
            // built, which may differ from the one passed in.
            List<X509Certificate> trustedChain = this.trustExtensions.checkServerTrusted(certificates, "RSA", hostname);
            return trustedChain;
        } catch (CertificateException exception) {
            // A failed check becomes SSLPeerUnverifiedException, keeping the original
            // CertificateException as its cause.
            SSLPeerUnverifiedException sslException = new SSLPeerUnverifiedException(exception.getMessage());
            sslException.initCause(exception);
            throw sneakyThrow(sslException);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked, so a checked exception passes through
        // undeclared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
