// Stand-in for the theme vote host (feedback.example), which is not rebuilt here. A small HTTPS
// server on this machine that takes the like/unlike votes the theme store posts to /vote.php
// (form fields product, gaid, class, name, vote) and keeps a tally per class and name; the reply
// is the theme's new tally. A run points feedback.example at this machine (hosts file, or the
// JVM's jdk.net.hosts.file) and trusts the server's certificate; the URL in IconThemeManager stays.
package standin.feedback;

import standin.StandInHttps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public final class VoteServer {
    private final HttpsServer server;
    private final Map<String, Integer> tally = new ConcurrentHashMap<>();

    /**
     * keyStore: a PKCS12 file with the server's key and a certificate for feedback.example.
     */
    public VoteServer(InetSocketAddress address, String keyStore, char[] password) throws Exception {
        server = StandInHttps.create(address, keyStore, password);
        server.createContext("/vote.php", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The sum of the votes for a theme, by its class ("theme" or "third_party_themes") and name.
     */
    public int tally(String themeClass, String name) {
        return tally.getOrDefault(themeClass + "/" + name, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        String reply = "bad request";
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String name = form.get("name");
            String vote = form.get("vote");
            if ("Themes".equals(form.get("product")) && name != null && ("1".equals(vote) || "-1".equals(vote))) {
                int total = tally.merge(form.get("class") + "/" + name, Integer.parseInt(vote), Integer::sum);
                status = 200;
                reply = String.valueOf(total);
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** java standin.feedback.VoteServer keystore.p12 password [port] (default 443). */
    public static void main(String[] args) throws Exception {
        VoteServer voteServer = new VoteServer(new InetSocketAddress(args.length > 2 ? Integer.parseInt(args[2]) : 443),
                args[0], args[1].toCharArray());
        voteServer.start();
        System.out.println("Theme votes on feedback.example");
    }
}
