package tls;

// Stand-in for OkHttp 4's deferred socket-adapter factory (not in the OkHttp 3 the app uses):
// matches an SSL socket and makes the adapter for it.

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isMatchingSocket(SSLSocket socket);

    SocketAdapter findOpenSslSocketClass(SSLSocket socket);
}
