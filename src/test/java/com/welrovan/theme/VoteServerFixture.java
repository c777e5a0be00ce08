/*
 * Starts a local HTTPS vote server for the tests and makes this JVM's HTTPS connections trust it.
 * keytool makes a key store holding a self-signed key pair once, and later runs reuse it. The same
 * store then serves two roles: trust store for the client side, and key source for the server.
 */
package com.welrovan.theme;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import standin.feedback.VoteServer;

/**
 * Starts the vote stand-in (stubs/standin/feedback) on this machine as feedback.example: a key
 * and certificate made with keytool, the server on port 443 of 127.0.0.2, a loopback address no other stand-in takes (stubs/hosts
 * maps the name there), and this JVM trusting that certificate.
 */
public final class VoteServerFixture {
    /**
     * The same password opens the key store both when keytool makes it and when it is loaded.
     */
    private static final char[] PASSWORD = "standin".toCharArray();

    public static VoteServer start() throws Exception {
        File keyStore = new File("target/test-feedback/feedback.p12");
        if (!keyStore.exists()) {
            keyStore.getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            // The subject alternative name matches the server's host name, which HTTPS hostname
            // checking requires.
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", keyStore.getPath(),
                    "-storetype", "PKCS12", "-storepass", new String(PASSWORD), "-alias", "feedback",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=feedback.example", "-ext", "SAN=dns:feedback.example")
                    .redirectErrorStream(true).start();
            // Reading the output before waitFor keeps keytool from blocking on a full pipe.
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException("keytool failed: " + output);
            }
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            trusted.load(in, PASSWORD);
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        // This replaces the default factory for every later HttpsURLConnection in this JVM. From
        // here on, only hosts whose certificate is in this store are trusted.
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());

        // The host name resolves through the hosts mapping. The server is started before it is
        // returned, so callers can send votes at once.
        VoteServer server = new VoteServer(new InetSocketAddress(InetAddress.getByName("feedback.example"), 443),
                keyStore.getPath(), PASSWORD);
        server.start();
        return server;
    }
}
