package tls;

// Stand-in for OkHttp 4's Android socket adapter for the OpenSSL socket class found by the factory.

public final class OpenSslSocketAdapter implements SocketAdapter {
    /**
     * Only records the class, whereas OkHttp's adapter also configures TLS on matching sockets.
     */
    public final Class<?> sslSocketClass;

    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
