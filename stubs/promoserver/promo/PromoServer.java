// Stand-in for the promo server that the exit screen asks for apps and ads. It serves, on this
// machine, the app-list JSON at /app_link/journey_exit and a plain coloured PNG for each icon and
// banner it names. Start: java stubs/promoserver/promo/PromoServer.java [port] [number of apps]
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public class PromoServer {

    private final HttpServer server;
    private final int apps;

    public PromoServer(int port, int apps) throws IOException {
        this.apps = apps;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app_link/journey_exit", exchange -> reply(exchange, "application/json",
                appList("http://" + exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/icon/", exchange -> reply(exchange, "image/png", image(exchange, 96, 96)));
        server.createContext("/banner/", exchange -> reply(exchange, "image/png", image(exchange, 320, 480)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private String appList(String base) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= apps; i++) {
            data.append(i > 1 ? "," : "").append("{\"app_name\":\"Promo app ").append(i)
                    .append("\",\"app_icon\":\"").append(base).append("/icon/").append(i)
                    .append(".png\",\"app_url\":\"market://details?id=example.promo.app").append(i).append("\"}");
        }
        return "{\"status\":\"true\",\"ac_link\":\"market://search?q=pub:Example\","
                + "\"privacy_link\":\"" + base + "/privacy\",\"data\":[" + data + "],\"ads\":["
                + "{\"ad_banner\":\"" + base + "/banner/1.png\",\"ads_link\":\"market://details?id=example.promo.ad1\"},"
                + "{\"ad_banner\":\"" + base + "/banner/2.png\",\"ads_link\":\"market://details?id=example.promo.ad2\"}]}";
    }

    /** A picture of one solid colour, which the number in the path chooses. */
    private static byte[] image(HttpExchange exchange, int width, int height) throws IOException {
        String digits = exchange.getRequestURI().getPath().replaceAll("\\D", "");
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.getHSBColor((digits.isEmpty() ? 0 : Integer.parseInt(digits)) * 0.27f % 1, 0.7f, 0.9f));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new PromoServer(port, args.length > 1 ? Integer.parseInt(args[1]) : 13);
        System.out.println("Promo server stand-in on http://127.0.0.1:" + port + "/app_link/journey_exit");
    }
}
