// Stand-in for the theme file hosts (downloads.example and assets.example), which are not rebuilt
// here. A small HTTPS server on this machine that answers the built-in zodiac themes' files that
// theme/MineThemeTabView.java and iconshape/IconShapeSettingActivity.java name:
// /constellation_theme/<Sign>.jpg, a plain one-colour preview picture, and
// /constellation_theme/<Sign>.zip, the theme as an archive of its folder (<Sign>/preview.jpg and
// the icon back, mask and cover pictures iconback.png, iconmask.png, iconupon.png);
// anything else is 404. These addresses are read only in the zodiac flavour. A run points both
// host names at this machine (hosts file, or the JVM's jdk.net.hosts.file) and trusts the
// server's certificate; the URLs in the code stay.
package standin.themes;

import standin.StandInHttps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ThemeFileServer {
    static final List<String> SIGNS = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");

    private final HttpsServer server;

    /**
     * keyStore: a PKCS12 file with the server's key and a certificate for downloads.example and
     * assets.example.
     */
    public ThemeFileServer(InetSocketAddress address, String keyStore, char[] password) throws Exception {
        server = StandInHttps.create(address, keyStore, password);
        server.createContext("/constellation_theme/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/constellation_theme/".length());
        int dot = file.lastIndexOf('.');
        String sign = dot > 0 ? file.substring(0, dot) : "";
        byte[] body = null;
        String type = null;
        if (SIGNS.contains(sign)) {
            if (file.endsWith(".jpg")) {
                body = preview(sign);
                type = "image/jpeg";
            } else if (file.endsWith(".zip")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry(sign + "/preview.jpg"));
                    zip.write(preview(sign));
                    zip.closeEntry();
                    for (String icon : new String[] {"iconback", "iconmask", "iconupon"}) {
                        zip.putNextEntry(new ZipEntry(sign + "/" + icon + ".png"));
                        zip.write(iconPicture(sign, icon));
                        zip.closeEntry();
                    }
                }
                body = bytes.toByteArray();
                type = "application/zip";
            }
        }
        if (body == null) {
            body = "not found".getBytes();
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(type.equals("text/plain") ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 90 x 160 picture of one colour, a different one for each sign. */
    static byte[] preview(String sign) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(SIGNS.indexOf(sign) / 12f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * A 192 x 192 icon picture of the theme (the launcher's appfilter_android_l names them): its
     * back in the sign's colour, its mask opaque outside a middle circle (the app's picture shows
     * round), its cover a white frame.
     */
    static byte[] iconPicture(String sign, String name) throws IOException {
        BufferedImage image = new BufferedImage(192, 192, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(name.equals("iconback") ? new java.awt.Color(java.awt.Color.HSBtoRGB(SIGNS.indexOf(sign) / 12f, 0.5f, 0.8f))
                : name.equals("iconmask") ? java.awt.Color.BLACK : java.awt.Color.WHITE);
        if (name.equals("iconupon")) {
            g.setStroke(new java.awt.BasicStroke(12));
            g.drawRect(6, 6, 180, 180);
        } else {
            g.fillRect(0, 0, 192, 192);
        }
        if (name.equals("iconmask")) {
            g.setComposite(java.awt.AlphaComposite.Clear);
            g.fillOval(16, 16, 160, 160);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** java standin.themes.ThemeFileServer keystore.p12 password [port] (default 443). */
    public static void main(String[] args) throws Exception {
        ThemeFileServer themeServer = new ThemeFileServer(new InetSocketAddress(args.length > 2 ? Integer.parseInt(args[2]) : 443),
                args[0], args[1].toCharArray());
        themeServer.start();
        System.out.println("Theme files on downloads.example and assets.example");
    }
}
