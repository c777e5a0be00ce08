/*
 * Stand-in for the wallpaper server that the one-tap wallpaper change asks
 * (https://wallpaper.example/wp/oneclick_wp.php). It runs on this machine: HTTPS on port 443 (or
 * the system property wallpaper.server.port) with a self-signed certificate for
 * wallpaper.example that keytool makes at start. Runs point the host name here with
 * -Djdk.net.hosts.file=stubs/hosts and trust the certificate through clientSslContext().
 * GET /wp/oneclick_wp.php answers a JSON array of two picture addresses; GET /wp/img/<n>.png
 * answers a small plain-coloured PNG. Alone: java standin.wallpaper.WallpaperServer [port]
 * [file]: it also saves its certificate to file (PKCS12, password "stand-in"), for the run's
 * -Djavax.net.ssl.trustStore.
 */
package standin.wallpaper;

import standin.StandInHttps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class WallpaperServer {
    public static final String HOST = "wallpaper.example";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static final int[] COLOURS = {0xFF3F51B5, 0xFFE91E63};

    private static HttpsServer sServer;
    private static KeyStore sKeyStore;
    private static int sRequests;

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("wallpaper.server.port", args[0]);
        }
        start();
        if (args.length > 1) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(args[1])) {
                sKeyStore.store(out, PASSWORD);
            }
        }
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (sServer != null) {
            return;
        }
        sKeyStore = makeKeyStore();
        int port = Integer.getInteger("wallpaper.server.port", 443);
        sServer = StandInHttps.create(new InetSocketAddress("127.0.0.1", port), sKeyStore, PASSWORD);
        sServer.createContext("/wp/oneclick_wp.php", WallpaperServer::answerAddresses);
        sServer.createContext("/wp/img/", WallpaperServer::answerPicture);
        sServer.start();
    }

    /** An SSL context that trusts this server's certificate. */
    public static synchronized SSLContext clientSslContext() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(sKeyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    /** How many address requests the server has answered. */
    public static synchronized int requestCount() {
        return sRequests;
    }

    private static void answerAddresses(HttpExchange exchange) throws IOException {
        synchronized (WallpaperServer.class) {
            sRequests++;
        }
        String body = "[\"https://" + HOST + "/wp/img/1.png\",\"https://" + HOST + "/wp/img/2.png\"]";
        send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answerPicture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int colour = COLOURS[path.endsWith("2.png") ? 1 : 0];
        BufferedImage image = new BufferedImage(64, 128, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static KeyStore makeKeyStore() throws Exception {
        File dir = Files.createTempDirectory("wallpaper-server").toFile();
        File file = new File(dir, "server.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", HOST, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        file.delete();
        dir.delete();
        return store;
    }
}
