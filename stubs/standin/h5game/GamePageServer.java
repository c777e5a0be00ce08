// Stand-in for the H5 games' page host (cdn.example), which is not rebuilt here. A small HTTP
// server on this machine that answers /h5-game/<game>/index.html (tower: index.js) for the eight
// games with a plain placeholder page; anything else is 404. A run points cdn.example at this
// machine (hosts file, or the JVM's jdk.net.hosts.file); the URLs in the game classes stay as
// they are.
package standin.h5game;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class GamePageServer {
    static final List<String> GAMES = Arrays.asList("circlepath", "flappybird", "hextris", "jumpone",
            "nail", "plane", "tacit", "tower");

    private final HttpServer server;

    public GamePageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/h5-game/", this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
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
        String type = "text/html";
        if (parts.length == 4 && GAMES.contains(parts[2])) {
            if (parts[3].equals("index.html")) {
                body = "<!DOCTYPE html><html><head><title>" + parts[2] + "</title></head><body><h1>"
                        + parts[2] + "</h1></body></html>";
            } else if (parts[3].equals("index.js")) {
                body = "document.title = '" + parts[2] + "';";
                type = "application/javascript";
            }
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body == null ? "text/plain" : type) + "; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java standin.h5game.GamePageServer [port] (default 80). */
    public static void main(String[] args) throws IOException {
        GamePageServer pageServer = new GamePageServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        pageServer.start();
        System.out.println("H5 game pages on port " + pageServer.port());
    }
}
