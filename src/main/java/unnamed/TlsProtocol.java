package unnamed;

/**
 * The TLS versions a connection may use, by their Java names.
 */
public enum TlsProtocol {
    TLS_1_3,
    TLS_1_2,
    TLS_1_1,
    TLS_1_0,
    SSL_3_0
}
