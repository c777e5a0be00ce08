/*
 * Puts TLS work on a per-instance Conscrypt provider. A static probe records whether Conscrypt
 * classes load and report as usable. Construction needs those classes, and isSupported reports on
 * them. Socket setup advertises application protocols through ALPN, except HTTP_1_0, and turns on
 * session tickets. The negotiated protocol is read back later through getSelectedProtocol. SSL
 * contexts and socket factories come from this instance's provider. The trust manager comes from
 * the platform default factory and gets DefaultHostnameVerifier attached. Checked failures in
 * these paths are rethrown unchecked with their original type.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends PlatformProvider {
    public static final boolean isSupported;
    public final Provider provider;

    static {
        boolean supported;
        try {
            // Passing initialize=false only checks that the class loads, without running its
            // static initializer. A missing library raises ClassNotFoundException or
            // NoClassDefFoundError, and both map to false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptUtil.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptUtil.isSupportedVersion()) {
                supported = true;
            } else {
                supported = false;
            }
        } catch (ClassNotFoundException e) {
            supported = false;
        } catch (NoClassDefFoundError e) {
            supported = false;
        }

        isSupported = supported;
    }

    public ConscryptPlatform() {
        this.provider = Conscrypt.newProvider();
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        // Sockets that are not Conscrypt sockets are left exactly as they are.
        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ArrayList filtered = new ArrayList();
            Iterator iterator = protocols.iterator();

            while(iterator.hasNext()) {
                Object protocol = iterator.next();
                // HTTP_1_0 is never advertised. For example, a list of HTTP_1_0 and X advertises
                // only X's protocolId, and the order of the rest is kept.
                if ((Protocol)protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol);
                }
            }

            ArrayList names = new ArrayList(CollectionUtil.sizeOrDefault(filtered, 10));
            for (Object protocol : filtered) {
                names.add(((Protocol)protocol).protocolId);
            }

            Conscrypt.setApplicationProtocols(sslSocket, (String[])names.toArray(new String[0]));
        }

    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol;
        if (Conscrypt.isConscrypt(sslSocket)) {
            // Any socket that is not a Conscrypt socket reports null.
            protocol = Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            protocol = null;
        }

        return protocol;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        // Pins the TLS context to this instance's Conscrypt provider instead of the system
        // default.
        return SSLContext.getInstance("TLS", this.provider);
    }

    @Override
    public final SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = this.newSslContext();
            // Null key managers and a null SecureRandom mean no client certificate is offered and
            // the default randomness is used.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable t) {
            // Any failure, including NoSuchAlgorithmException or KeyManagementException, reaches
            // the caller with its original type but undeclared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            factory.init((KeyStore)null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Exactly one X509TrustManager is required. Anything else throws, and the message
            // lists what was found.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                X509TrustManager trustManager = (X509TrustManager)trustManagers[0];
                Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier)DefaultHostnameVerifier.INSTANCE);
                return trustManager;
            }

            throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so this cast does nothing at runtime and the original
        // throwable propagates. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" so the compiler sees the method end.
        throw (T) thrown;
    }
}
