// Stand-in for the H5 games' page host (cdn.example), which is not rebuilt here. A small HTTPS
// server on this machine that answers /h5-game/<game>/index.html for the eight
// games with a plain placeholder page; anything else is 404. A run points cdn.example at this
// machine (hosts file, or the JVM's jdk.net.hosts.file) and trusts the server's certificate; the
// URLs in the game classes stay as they are.
package standin.h5game;

import standin.StandInHttps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;


public final class GamePageServer {
    static final List<String> GAMES = Arrays.asList("circlepath", "flappybird", "hextris", "jumpone",
            "nail", "plane", "tacit", "tower");

    private final HttpsServer server;

    /**
     * keyStore: a PKCS12 file with the server's key and a certificate for cdn.example.
     */
    public GamePageServer(InetSocketAddress address, String keyStore, char[] password) throws Exception {
        server = StandInHttps.create(address, keyStore, password);
        server.createContext("/h5-game/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", "h5-game", game, file
        String body = null;
        if (parts.length == 4 && GAMES.contains(parts[2])) {
            if (parts[3].equals("index.html")) {
                body = "<!DOCTYPE html><html><head><title>" + parts[2] + "</title></head><body><h1>"
                        + parts[2] + "</h1></body></html>";
            }
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body == null ? "text/plain" : "text/html") + "; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java standin.h5game.GamePageServer keystore.p12 password [port] (default 443). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        GamePageServer pageServer = new GamePageServer(new InetSocketAddress(port), args[0], args[1].toCharArray());
        pageServer.start();
        System.out.println("H5 game pages on port " + port);
    }
}
