package tls;

// Stand-in for OkHttp 4's socket adapter type: configures TLS on sockets of one implementation.

public interface SocketAdapter {
}
