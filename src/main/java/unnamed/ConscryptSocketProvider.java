/*
 * Decides whether an SSL socket can use the Conscrypt adapter, and builds that adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        // Both the platform flag and the socket's own check must hold.
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
